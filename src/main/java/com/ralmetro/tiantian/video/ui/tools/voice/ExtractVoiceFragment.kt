/*
 * Hosts the two extract-voice pages as tabs in a ViewPager. initData sets the title bar from the
 * "title" argument and fills the fragment list with the local page, then the link page. It builds
 * a BasePageAdapter from the titles and fragments, attaches the tab layout to the pager, and opens
 * the tab given by the "position" argument.
 */
package com.ralmetro.tiantian.video.ui.tools.voice

import androidx.fragment.app.Fragment
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentExtractVoiceBinding
import com.ralmetro.tiantian.video.ui.home.BasePageAdapter
import com.ralmetro.tiantian.video.ui.tools.voice.link.LinkVoiceFragment
import com.ralmetro.tiantian.video.ui.tools.voice.local.LocalVoiceFragment

class ExtractVoiceFragment : BaseFragment<FragmentExtractVoiceBinding, ExtractVoiceViewModel>() {


    /**
     * Titles pair with fragments by index, so index 0 is LocalVoiceFragment and index 1 is
     * LinkVoiceFragment.
     */
    private val tabTitles = listOf("本地视频", "短视频链接")
    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList()
    }

    override fun initView() {
        super.initView()

    }

    override fun initObserve() {
        super.initObserve()
    }

    override fun initListener() {
        super.initListener()

    }

    override fun initData() {
        super.initData()
        mTitleBar?.title = arguments?.getString("title") ?: ""
        fragments.add(LocalVoiceFragment())
        fragments.add(LinkVoiceFragment())
        val pageAdapter = BasePageAdapter(childFragmentManager, tabTitles, fragments)
        binding!!.viewPager.adapter = pageAdapter
        // With only two pages, a limit of 2 keeps both pages' views alive while the user switches
        // tabs.
        binding!!.viewPager.offscreenPageLimit = 2
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        // A missing "position" falls back to 0, the local tab; passing 1 opens the link tab.
        binding!!.viewPager.currentItem = arguments?.getInt("position", 0) ?: 0

    }
}
