/*
 * Sets up the app's main screen as a bottom navigation bar with three tabs. Each tab pairs a
 * label, a normal icon, a selected icon and a child fragment by index. During setup it asks
 * MainViewModel for ad activation, fills and builds the bar, and calls AppUpdate.checkUpdate. It
 * also listens on RxBus for ChangeTabEvent and then switches the bar to the tab at index 1.
 */
package com.ralmetro.tiantian.video.ui.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.example.base.common.RxBus
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.common.AppUpdate
import com.ralmetro.tiantian.video.databinding.FragmentMainBinding
import com.ralmetro.tiantian.video.entity.event.ChangeTabEvent
import com.ralmetro.tiantian.video.ui.homepage.HomePageFragment
import com.ralmetro.tiantian.video.ui.mine.MineFragment
import com.ralmetro.tiantian.video.ui.voice.VoiceFragment

class MainFragment : BaseFragment<FragmentMainBinding, MainViewModel>() {
    /**
     * These labels are matched by index with normalIcon, selectIcon and fragmentList, so all four
     * need three entries in the same tab order.
     */
    private val tabText = arrayOf("首页", "配音", "我的")
    private val normalIcon = intArrayOf(
        R.mipmap.ic_home_false,
        R.mipmap.ic_voice_false,
        R.mipmap.ic_mine_false,
    )
    private val selectIcon = intArrayOf(
        R.mipmap.ic_home_true,
        R.mipmap.ic_voice_true,
        R.mipmap.ic_mine_true,
    )
    /**
     * Only changeTab fills this list, and the lazy delegate creates it empty on first access.
     */
    private val fragmentList: ArrayList<Fragment> by lazy {
        ArrayList()
    }

    override fun initView() {
        super.initView()
        mViewModel.getAdActive()
    }

    override fun initData() {
        super.initData()
        changeTab()
        AppUpdate.checkUpdate(this, false)
    }

    override fun initObserve() {
        super.initObserve()
        addDisposable(
            RxBus.defaultInstance.toObservable(ChangeTabEvent::class.java).subscribe {
                selectTab()
            }
        )
    }

    private fun selectTab() {
        // Index 1 is the second fragment added in changeTab, which is VoiceFragment.
        binding.navigationBar.selectTab(1, false)
    }


    /**
     * This appends to fragmentList instead of replacing it, so it relies on running once, from
     * initData. The order of the adds fixes which fragment sits at each index.
     */
    private fun changeTab() {
        fragmentList.add(HomePageFragment())
        fragmentList.add(VoiceFragment())
        fragmentList.add(MineFragment())
        binding.navigationBar
            .titleItems(tabText)
            .fragmentManager(childFragmentManager)
            .fragmentList(fragmentList)
            .normalIconItems(normalIcon)
            .selectIconItems(selectIcon)
            .lineHeight(0)
            .iconSize(24f)
            .tabTextSize(12)
            .tabTextTop(5)
            .normalTextColor(ContextCompat.getColor(requireContext(), R.color.color_6c6c95))
            .selectTextColor(ContextCompat.getColor(requireContext(), R.color.color_8060ff))
            .lineColor(ContextCompat.getColor(requireContext(), R.color.color_33))
            .navigationBackground(ContextCompat.getColor(requireContext(), R.color.color_15151c))
            .mode(0)
            .build()
    }
}
