/*
 * Shows product types as tabs, each backed by a CommodityItemFragment built from the type id and
 * this screen's "type" argument. loadData asks the view model to load the types. When productTypes
 * emits, observeViewModel builds the pages and links the tab strip to the pager. The same argument
 * picks the toolbar title, and both search entry points open SearchFragment through
 * PublicActivity.
 */
package com.ralmetro.tiantian.video.ui.home.commodity

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentCommodityBinding
import com.ralmetro.tiantian.video.entity.event.DeDuplicationEvent
import com.ralmetro.tiantian.video.manager.UserManager
import com.ralmetro.tiantian.video.ui.home.commodity.item.CommodityItemFragment
import com.ralmetro.tiantian.video.ui.search.SearchFragment
import z3.RxBus

class CommodityFragment : BaseFragment<FragmentCommodityBinding, CommodityViewModel>(), Toolbar.OnMenuItemClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val typeLazy = lazy {
        // Null when there are no arguments, and the page builder below then throws on the !!.
        arguments?.getInt("type")
    }

    val fragmentsLazy = lazy { arrayListOf<Fragment>() }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.productTypes.observe(this) { list ->
            list.forEach {
                fragmentsLazy.value.add(CommodityItemFragment.newInstance(it.id, typeLazy.value!!))
            }
            // The adapter shares this fragment list, takes its page count from the type list, and
            // takes its tab titles from each typeName.
            binding.viewPager.adapter = CommodityPageAdapter(childFragmentManager, list, fragmentsLazy.value)
            // Keeps two pages on each side of the current one attached.
            binding.viewPager.offscreenPageLimit = 2
            // Tab labels come from the adapter's getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        addDisposable(
            RxBus.instance.toObservable(DeDuplicationEvent::class.java).subscribe {
                requireActivity().finish()
            }
        )
    }

    override fun loadData() {
        viewModel.run {
            reset()
            launch(loadProductTypes(this), onLoadFailed(this))
        }
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setOnMenuItemClickListener(this)
        binding.ivSearch.click {
            PublicActivity.start(requireContext(), SearchFragment::class.java, Pair("index", DEFAULT_INDEX))
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.titleBar.inflateMenu(R.menu.toolbar_search)
        // Type 1 selects the first title. Any other value, including a missing argument, falls to
        // the else branch.
        when (typeLazy.value) {
            1 -> {
                binding.titleBar.setTitle("全部商品")
            }
            else -> {
                binding.titleBar.setTitle("推荐商品")
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                PublicActivity.start(requireContext(), SearchFragment::class.java, Pair("index", "product"))
            }
        }
        // Reports every menu click as handled, even for ids other than menu_search.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the search screen.
        UserManager.refresh()
    }
}
