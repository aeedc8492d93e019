/*
 * Builds the home screen: a banner, entry tiles that open feature screens in PublicActivity, and a
 * collapsing header over a tabbed ViewPager. initView and initData ask the view model for banners,
 * product types, member config and audit state, and initObserve fills the views as each LiveData
 * result arrives. Scrolling the app bar fades the title bar from transparent to a dark colour.
 * Unless the audit value is "1", a VIP dialog is offered after 500 ms. Two seconds after setup, a
 * notification-permission prompt may appear unless the user turned it down before.
 */
package com.ralmetro.tiantian.video.ui.homepage

import android.animation.ValueAnimator
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.DensityUtils
import com.example.base.utils.MMKVUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.LoginActivity
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentHomepageBinding
import com.ralmetro.tiantian.video.manager.LoginGlobalManager
import com.ralmetro.tiantian.video.manager.UserGlobalManager
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.duplication.DuplicationFragment
import com.ralmetro.tiantian.video.ui.help.HelpFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.image.AIImageFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.video.AICreateFragment
import com.ralmetro.tiantian.video.ui.homepage.item.HomePageItemFragment
import com.ralmetro.tiantian.video.ui.homepage.product.ProductFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.ui.search.SearchFragment
import com.ralmetro.tiantian.video.utils.NotificationUtil
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomePageFragment : BaseFragment<FragmentHomepageBinding, HomePageViewModel>(),
    OnPageChangeListener {
    /**
     * Page fragments handed to the adapter, one per product type, in the order the types arrive.
     */
    private val list by lazy { ArrayList<Fragment>() }

    // 颜色动画
    private val colorAnimator: ValueAnimator by lazy {
        ValueAnimator.ofArgb(
            Color.TRANSPARENT,
            ContextCompat.getColor(requireContext(), R.color.color_15151c)
        )
    }

    override fun initView() {
        super.initView()
        // Starts transparent to match fraction 0 before the app bar reports any offset.
        binding.mTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_transparent
            )
        )
        setHomeAsUp(false)
        mViewModel.getBannerList()
        mViewModel.productType()
        binding.banner.addBannerLifecycleObserver(this)
        // isAdded is checked because after 2000 ms the fragment may be detached, and setNotice
        // needs requireActivity and childFragmentManager.
        binding.viewPager.postDelayed({
            if (isAdded) setNotice()
        }, 2000)

    }

    override fun initData() {
        super.initData()
        mViewModel.getSysConfigMember()
        mViewModel.isAuditing()
        // Copies the current params so only the top margin changes, pushing mTitleBar2 below the
        // status bar.
        val params = CollapsingToolbarLayout.LayoutParams(binding.mTitleBar2.layoutParams)
        params.setMargins(0, DensityUtils.getStatusBarHeight(requireContext()), 0, 0)
        binding.mTitleBar2.layoutParams = params
    }

    override fun initListener() {
        super.initListener()
        binding.ivSearch.click {
            PublicActivity.start(requireContext(), SearchFragment::class.java, "index" to 0)
        }

        binding.videoLayout.click {
            PublicActivity.start(requireActivity(), AICreateFragment::class.java)
        }
        binding.materialLayout.click {
            PublicActivity.start(requireActivity(), ProductFragment::class.java, "index" to 1)
        }

        binding.imageLayout.click {
            PublicActivity.start(requireActivity(), AIImageFragment::class.java)
        }

        binding.helpLayout.click {
            PublicActivity.start(activity, HelpFragment::class.java)
        }

        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            colorAnimator.setCurrentFraction(alpha)
            binding.mTitleBar.setBackgroundColor(colorAnimator.animatedValue as Int)
        }

        binding.tvDuplicationRecord.click {
            // Logged-out users go to login instead of the record screen.
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@click
            }
            PublicActivity.start(requireContext(), DuplicationFragment::class.java)
        }

    }

    override fun initObserve() {
        super.initObserve()

        // Each product type gets a HomePageItemFragment built from its id and 0. The adapter
        // receives both the type list and the matching fragments, index for index.
        mViewModel.productListLiveData.observe(this) {
            for (data in it) {
                list.add(HomePageItemFragment.newInstance(data.id, 0))
            }

            val adapter = CommodityPageAdapter(
                childFragmentManager,
                it,
                list
            )
            binding.viewPager.adapter = adapter
            // Keeps up to three pages on each side of the current one alive.
            binding.viewPager.offscreenPageLimit = 3
            // Builds the tabs from the adapter just set.
            binding.tablayout.setupWithViewPager(binding.viewPager)
        }

        // The banner reports page changes to this fragment, whose callbacks are empty.
        mViewModel.bannerListLiveData.observe(this) {
            binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(BannerAdapter(requireActivity(), it))
                .setIndicator(binding.circleIndicator, false).addOnPageChangeListener(this)
        }

        mViewModel.isAuditingLiveData.observe(this) {
            // No prompt when the audit value is "1". Otherwise, logged-out users always see it,
            // and logged-in users see it only when vipLv is exactly 0. A null user compares
            // unequal to 0, so no dialog is shown.
            if (it.value != "1") {
                // lifecycleScope cancels the delayed prompt if the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    if (LoginGlobalManager.isLogin()) {
                        if (UserGlobalManager.getUser()?.vipLv == 0) {
                            vipDialog()
                        }
                    } else {
                        vipDialog()
                    }
                }
            }
        }

        mViewModel.videoDuplicationLiveData.observe(this){
            // Non-null data shows the record entry and null hides it. Any exception also leaves it
            // hidden.
            try {
                if (it!=null){
                    binding.tvDuplicationRecord.visible()
                }else{
                    binding.tvDuplicationRecord.gone()
                }
            }catch (e:Exception){
                binding.tvDuplicationRecord.gone()
            }
        }
    }

    /**
     * The select callback sends logged-in users with vipLv 0 to VipFragment. Logged-out users have
     * intentVip stored as true before login opens. Logged-in VIP users get no navigation.
     */
    fun vipDialog() {
        val dialog = VipDialogFragment()
        dialog.setOnSelectListener {
            if (LoginGlobalManager.isLogin()) {
                if (UserGlobalManager.getUser()?.vipLv == 0) {
                    PublicActivity.start(requireContext(), VipFragment::class.java)
                }
            } else {
                MMKVUtils.put("intentVip", true)
                LoginActivity.start(requireActivity())
            }
        }
        dialog.show(childFragmentManager, "")
    }

    override fun onStart() {
        super.onStart()
        // Autoplay is paired with onStart and onStop, so it runs only while the fragment is
        // visible.
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    private fun setNotice() {
        // The prompt runs only when the stored flag compares equal to false.
        if (MMKVUtils.getBoolean("refuse_notice") == false) {
            NotificationUtil.openNotificationSetting(
                requireActivity(),
                object : NotificationUtil.OnNotificationLitener {
                    override fun onField() {
                        val dialog = TipFragment.newInstance(
                            "提示",
                            "亲爱的用户，为了确保您能第一时间掌握我们平台的最新商品更新动态，我们诚挚邀请您开启通知权限。",
                            "取消",
                            "开启通知"
                        )
                        // Choice 1 opens the system settings. Any other choice stores
                        // refuse_notice as true, so the check above skips later prompts.
                        dialog.setOnSelectListener {
                            if (it == 1) {
                                NotificationUtil.gotoSet(requireActivity())
                            } else {
                                MMKVUtils.put("refuse_notice", true)
                            }

                        }
                        dialog.show(childFragmentManager, "")
                    }

                    // Left empty, so this path shows nothing.
                    override fun onNext() {
                    }

                })
        }

    }

    /**
     * Empty bodies required by OnPageChangeListener, which is implemented only so the banner can
     * register this fragment.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
