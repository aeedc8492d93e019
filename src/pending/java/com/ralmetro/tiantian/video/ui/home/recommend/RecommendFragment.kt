/*
 * Builds the home recommendation screen: a tabbed pager with one item page per product type,
 * shortcut buttons, and a chain of coupon and VIP prompts. loadData starts the product-type,
 * coupon and system-config requests, and the observers react to each result. The coupon result
 * either shows a coupon dialog or requests the VIP switch. The switch result may then open the VIP
 * dialog. onResume fetches the member config each time, and that result controls whether the
 * duplication-record entry is visible.
 */
package com.ralmetro.tiantian.video.ui.home.recommend

import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.example.base.browser.BrowserActivity
import com.example.base.ui.BaseFragment
import com.example.base.ui.FragmentObserverWrapper
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentRecommendBinding
import com.ralmetro.tiantian.video.manager.LoginManager
import com.ralmetro.tiantian.video.manager.UserManager
import com.ralmetro.tiantian.video.ui.dialog.CouponFragment
import com.ralmetro.tiantian.video.ui.dialog.PostDelayRunnable
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.duplication.DuplicationFragment
import com.ralmetro.tiantian.video.ui.home.commodity.CommodityFragment
import com.ralmetro.tiantian.video.ui.home.commodity.CommodityPageAdapter
import com.ralmetro.tiantian.video.ui.home.recommend.item.RecommendItemFragment
import com.ralmetro.tiantian.video.ui.search.SearchFragment
import ext.hide
import ext.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.AppLogger
import util.PreferenceUtils

class RecommendFragment : BaseFragment<FragmentRecommendBinding, RecommendViewModel>(),
    Toolbar.OnMenuItemClickListener {

    /**
     * Stays empty until sysConfig delivers a non-empty value. The course button is only shown once
     * this value is set.
     */
    private var courseUrl: String = ""
    /**
     * Holds the pager's item fragments in the same order as the product type list passed to the
     * adapter.
     */
    private val fragmentsLazy = lazy {
        ArrayList<Fragment>()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * 显示VIP弹窗
     */
    private fun showVipDialog() {
        VipDialogFragment().apply {
            setListener(VipDialogListener(this@RecommendFragment))
        }.show(childFragmentManager, "")
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // For every product type, one RecommendItemFragment is created from its id. The adapter
        // then receives both the type list and the matching fragment list.
        viewModel.productTypes.observe(this) { list ->
            list.forEach {
                fragmentsLazy.value.add(RecommendItemFragment.newInstance(it.id))
            }
            // 初始化ViewPager
            val adapter = CommodityPageAdapter(childFragmentManager, list, fragmentsLazy.value)
            binding.viewPager.adapter = adapter
            // Keeps two pages on each side of the current page alive.
            binding.viewPager.offscreenPageLimit = 2
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }

        viewModel.huaweiVipSwitch.observe(this) {
            // Any switch value other than "1" leads to the VIP dialog check.
            if (it.value != "1") {
                // 延迟显示vip弹框
                lifecycleScope.launch {
                    // The coroutine runs in lifecycleScope, so the 500 ms wait is cancelled if the
                    // fragment's lifecycle ends first.
                    delay(500)
                    if (LoginManager.isLoggedIn()) {
                        // 登录状态，判断vip状态，如果不是vip再显示弹框
                        val userEntity = UserManager.currentUser()
                        // If the user is logged in but currentUser() returns null, no dialog is
                        // shown. The dialog only appears when vipLv is exactly 0.
                        if (userEntity != null && userEntity.vipLv == 0) {
                            showVipDialog()
                        }
                    } else {
                        // 未登录状态，显示弹框
                        showVipDialog()
                    }
                }
            }
        }

        viewModel.coupons.observe(this) {
            // The check `!= false` skips the coupon dialog when the preference is missing (null)
            // or true. Only an explicit false lets coupons be shown.
            if (PreferenceUtils.get("homeShowCoupon") != false) {
                viewModel.fetchHuaweiVipSwitch()
            } else {
                // If showing the coupon dialog throws, the code falls back to fetching the VIP
                // switch, so the VIP check still runs.
                try {
                    if (it.isNotEmpty()) {
                        CouponFragment.newInstance(0, it).show(childFragmentManager, "")
                    } else {
                        viewModel.fetchHuaweiVipSwitch()
                    }
                } catch (e: Exception) {
                    viewModel.fetchHuaweiVipSwitch()
                    e.printStackTrace()
                }
            }
        }

        viewModel.statusData.observe(this, FragmentObserverWrapper(this))

        viewModel.sysConfig.observe(this) {
            // TextUtils.isEmpty treats both null and "" as empty, so either value hides the course
            // button.
            if (!TextUtils.isEmpty(it.value)) {
                courseUrl = it.value
                binding.tvCourse.show()
            } else {
                binding.tvCourse.hide()
            }
        }

        viewModel.memberConfig.observe(this) {
            // A non-null member config shows the record entry, and null hides it. If showing or
            // hiding throws, the entry is hidden.
            try {
                if (it != null) {
                    binding.tvDuplicationRecord.show()
                } else {
                    binding.tvDuplicationRecord.hide()
                }
            } catch (e: Exception) {
                binding.tvDuplicationRecord.hide()
            }
        }
    }

    override fun loadData() {
        viewModel.refresh()
        // Each request is paired with its own error handler on the view model.
        viewModel.launchRequest(viewModel.fetchProductTypes(), viewModel.handleProductTypesError())
        viewModel.launchRequest(viewModel.fetchCoupons(), viewModel.handleCouponsError())
        viewModel.launchRequest(viewModel.fetchSysConfig(), viewModel.handleSysConfigError())
        // The push registration id is only read and uploaded once the "isAgree" preference is
        // true. An empty id is not uploaded.
        if (PreferenceUtils.get("isAgree") == true) {
            val registrationId = JPushInterface.getRegistrationID(requireActivity())
            AppLogger.log("TAG-->>registrationId=$registrationId")
            if (!TextUtils.isEmpty(registrationId)) {
                // 上传设备Id
                UserManager.uploadRegistrationId(registrationId)
            }
        }
        // PostDelayRunnable runs about 2000 ms later on the view pager's message queue.
        binding.viewPager.postDelayed(PostDelayRunnable(this), 2000)
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setOnMenuItemClickListener(this)
        binding.recommendLeft.setOnClickListener {
            PublicActivity.launch(requireContext(), CommodityFragment::class.java, "type" to 1)
        }
        binding.recommendRight.setOnClickListener {
            PublicActivity.launch(requireContext(), CommodityFragment::class.java, "type" to 2)
        }
        binding.tvDuplicationRecord.setOnClickListener {
            if (LoginManager.isLoggedIn()) {
                PublicActivity.launch(requireContext(), DuplicationFragment::class.java)
            } else {
                LoginActivity.launch(requireActivity())
            }
        }
        binding.tvCourse.setOnClickListener {
            BrowserActivity.launch(requireContext(), "使用教程", courseUrl, true)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // initDefaults runs before the title and menu are applied to the toolbar.
        initDefaults()
        binding.titleBar.setTitle("天天好物")
        binding.titleBar.inflateMenu(R.menu.menu_recommend)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                PublicActivity.launch(requireContext(), SearchFragment::class.java, "index" to DEFAULT_INDEX)
            }
        }
        // Returns true for every item, so taps on menu ids not matched above are also reported as
        // handled.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on every resume keeps the duplication-record entry's visibility in step
        // with the current member config.
        viewModel.launchRequest(viewModel.fetchMemberConfig(), viewModel.handleMemberConfigError())
    }

}
