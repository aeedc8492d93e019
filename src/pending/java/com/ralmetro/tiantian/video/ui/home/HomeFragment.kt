/*
 * Builds the home screen: a one-tab pager holding a RecommendFragment, a toolbar with a search
 * action, and a VIP prompt. setupPages starts loading through the view model, wires the pager to
 * the tabs, and schedules a VIP check two seconds later. A VIP config whose value is not "1"
 * launches another check. Page callbacks repaint the toolbar for the current position, and the
 * push registration ID is passed to UserManager only once the user has agreed.
 */
package com.ralmetro.tiantian.video.ui.home

import anim.PlayIconAnimator
import state.AppState
import util.AppLogger
import util.PreferenceUtils
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentHomeBinding
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.manager.UserManager
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.home.recommend.RecommendFragment
import com.ralmetro.tiantian.video.ui.search.SearchFragment
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.jpush.android.api.JPushInterface
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(), ViewPager.OnPageChangeListener,
    Toolbar.OnMenuItemClickListener {

    /**
     * Its size of one is the adapter's page count, so the fragment list must hold at least one
     * fragment.
     */
    private val tabTitles = listOf("推荐商品")
    private val fragmentListHolder = lazy { arrayListOf<Fragment>() }

    // 首页推荐 tab 的索引
    companion object {
        const val RECOMMEND_TAB_INDEX = 0
    }

    override fun setupPages() {
        viewModel.load(loadSysConfig(viewModel),loadUser(viewModel))

        PlayIconAnimator.attach(binding.tablayout)

        binding.toolbar.title = "天天好物"
        // This is added before the adapter is built, because the adapter keeps this same list
        // instance and reads it by position.
        fragmentListHolder.value.add(RecommendFragment()) // 推荐商品

        val mPagerAdapter = BasePageAdapter(childFragmentManager, tabTitles, fragmentListHolder.value)
        binding.viewPager.adapter = mPagerAdapter
        binding.viewPager.offscreenPageLimit = 1
        binding.tablayout.setupWithViewPager(binding.viewPager)

        // ── 2 秒延迟检测 VIP 状态 ─────────────────────────────────────────────
        binding.viewPager.postDelayed({ lifecycleScope.launch { checkVip() } }, 2000L)

        //用户同意后才读取极光推送的 registrationId
        if (PreferenceUtils.get<Boolean>("isAgree") == true) {
            val registrationId = JPushInterface.getRegistrationID(requireActivity())
            AppLogger.log("TAG-->>registrationId=$registrationId")
            // TextUtils.isEmpty is true for null as well as for zero length, so an unset ID is
            // never stored.
            if (!TextUtils.isEmpty(registrationId)) {
                UserManager.setRegistrationId(registrationId)
            }
        }
    }

    override fun observeConfig() {
        super.observeConfig()
        viewModel.vipConfigLiveData.observe(this, object : Observer<SysConfigEntity> {
            override fun onChanged(config: SysConfigEntity) {
                // Any value other than "1" launches a VIP check, in addition to the delayed one
                // scheduled in setupPages.
                if (config.value != "1") {
                    lifecycleScope.launch { checkVip() }
                }
            }
        })
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.viewPager.addOnPageChangeListener(this)
        binding.toolbar.setOnMenuItemClickListener(this)
    }

    override fun initViews() {
        super.initViews()
        // Sets the first page's background before any page callback arrives.
        updateToolbarBackground(0)
        initData()
        binding.toolbar.inflateMenu(R.menu.menu_home)
    }

    fun showVipDialog() {
        val dialog = VipDialogFragment()
        dialog.setListener(VipDialogListener(this))
        dialog.show(childFragmentManager, "")
    }

    /**
     * Position 0 gets the header drawable and every other position gets purple_500; with a single
     * tab, only position 0 is reached.
     */
    private fun updateToolbarBackground(position: Int) {
        if (position == 0) {
            binding.toolbar.setBackgroundResource(R.drawable.bg_topheader)
        } else {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.purple_500))
        }
    }

    /**
     * Returns true for every item, so every menu click counts as handled, even when no branch
     * matches.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_home_search->{
                PublicActivity.ActivityLauncher.start(requireContext(), SearchFragment::class.java, "index" to 0)
            }


        }
        return true
    }

    /**
     * This runs repeatedly while dragging and receives the left page's index, so a scroll from 0
     * toward 1 keeps the drawable until position 1 is fully reached.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        updateToolbarBackground(position)
    }

    override fun onPageSelected(position: Int) {
        updateToolbarBackground(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onResume() {
        super.onResume()
        // 当前停留在第二个页签时清除刷新标记
        if (binding.viewPager.currentItem == 1) {
            AppState.needRefresh = false
        }
    }

}
