/*
 * Builds the selection screen's tabbed pager. It creates one SelectionItemFragment for each
 * category name, passes the names and pages to BasePageAdapter, and links the pager to the tab
 * layout. The search box opens SearchFragment inside PublicActivity.
 */
package com.ralmetro.tiantian.video.ui.selection

import androidx.fragment.app.Fragment
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentSelectionBinding
import com.ralmetro.tiantian.video.ui.home.BasePageAdapter
import com.ralmetro.tiantian.video.ui.search.SearchFragment
import com.ralmetro.tiantian.video.ui.selection.item.SelectionItemFragment

class SelectionFragment : BaseFragment<FragmentSelectionBinding, SelectionViewModel>() {

    private val categoryNames by lazy {
        listOf(
            "零食",
            "个护家清",
            "家居日用",
            "咖啡麦片",
            "洗护清洁剂",
            "收纳整理",
            "玩具",
            "学习用品",
            "生鲜",
            "厨房"
        )
    }

    private val fragmentList: ArrayList<Fragment> by lazy { arrayListOf() }

    override fun initData() {
        // One page per name keeps fragmentList the same length as categoryNames, so each index
        // pairs a title with its page; ten names give ten pages.
        for (i in categoryNames.indices) {
            fragmentList.add(SelectionItemFragment())
        }
        val pagerAdapter = BasePageAdapter(childFragmentManager, categoryNames, fragmentList)
        binding.viewPager.adapter = pagerAdapter
        // With a limit of 2, the pager keeps up to two pages on each side of the current one
        // alive, so nearby tabs are not rebuilt when the user switches to them.
        binding.viewPager.offscreenPageLimit = 2
        // Creates the tabs from the pager's adapter and keeps the selected tab and the shown page
        // in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initListener() {
        super.initListener()
        binding.tvSearch.clickNoRepeat {
            // Starts SearchFragment in PublicActivity and passes the pair "index" to 1 along with
            // it.
            PublicActivity.start(
                requireContext(),
                SearchFragment::class.java,
                "index" to 1
            )
        }
    }

    override fun initView() {
        super.initView()
        initStatusBar()
    }

}
