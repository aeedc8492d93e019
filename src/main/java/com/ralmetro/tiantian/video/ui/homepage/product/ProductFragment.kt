/*
 * Shows product categories as tabs over a pager of item pages. initView asks the view model to
 * load the categories. Each list its LiveData delivers makes initObserve rebuild one
 * HomePageItemFragment per category and rebind the pager and tab bar. Every page and the search
 * screen receive the same "index" argument this fragment was given.
 */
package com.ralmetro.tiantian.video.ui.homepage.product

import androidx.fragment.app.Fragment
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentProductBinding
import com.ralmetro.tiantian.video.ui.homepage.CommodityPageAdapter
import com.ralmetro.tiantian.video.ui.homepage.item.HomePageItemFragment
import com.ralmetro.tiantian.video.ui.search.SearchFragment

class ProductFragment : BaseFragment<FragmentProductBinding, ProductViewModel>() {

    private val index by lazy {
        arguments?.getInt("index")
    }

    private val list by lazy {
        arrayListOf<Fragment>()
    }

    override fun initView() {
        super.initView()
        mViewModel.productType()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        binding.ivSearch.click {
            PublicActivity.start(requireContext(),SearchFragment::class.java,Pair("index",index))
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.productListLiveData.observe(this) {
            // Cleared first so a second delivery replaces the pages instead of appending to those
            // of the earlier list.
            list.clear()
            for (productTypeEntity in it) {
                // Pages follow the category order, so an id of 0 from the view model gives the
                // first page.
                list.add(HomePageItemFragment.newInstance(productTypeEntity.id,index!!))
            }
            val adapter = CommodityPageAdapter(childFragmentManager, it, list)
            binding.viewPager.adapter = adapter
            // Keeps up to three pages on each side of the current one alive rather than recreating
            // them on swipe.
            binding.viewPager.offscreenPageLimit = 3
            // Rebuilds the tabs from the adapter set just above, so it must come after that
            // assignment.
            binding.tablayout.setupWithViewPager(binding.viewPager)

        }
    }

}
