/*
 * Hosts the search results screen: it reads the keyword and starting tab index from its arguments,
 * shows the keyword in the search box, and builds a tabbed pager holding one SearchVideoFragment
 * for that keyword. Tapping the search box or receiving a DeDuplicationEvent on the bus finishes
 * the host activity.
 */
package com.ralmetro.tiantian.video.ui.search.result

import androidx.fragment.app.Fragment
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentSearchResultBinding
import com.ralmetro.tiantian.video.entity.event.DeDuplicationEvent
import com.ralmetro.tiantian.video.ui.home.BasePageAdapter
import com.ralmetro.tiantian.video.ui.search.result.video.SearchVideoFragment
import rxbus.RxBus

/**
 * @Description: 搜索结果页面
 */
class SearchResultFragment : BaseFragment<FragmentSearchResultBinding, SearchViewModel>() {
    /**
     * Each argument is read once, on first access; getInt yields 0 when the bundle exists but
     * lacks "index".
     */
    private val indexArg: Int? by lazy {
        arguments?.getInt("index")
    }
    private val keywordArg: String? by lazy {
        arguments?.getString("keyword")
    }
    private val titles: List<String> by lazy {
        listOf("商品视频")
    }
    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList()
    }

    override fun initObserver() {
        super.initObserver()
        // Any DeDuplicationEvent closes the whole activity, not just this fragment; the
        // subscription is handed to addSubscription.
        val deDuplicationEvent = RxBus.instance.toObservable(DeDuplicationEvent::class.java)
            .subscribe {
                requireActivity().finish()
            }
        addSubscription(deDuplicationEvent)
    }

    override fun initData() {
        // The non-null assertions throw if the arguments bundle is absent, so the keyword and
        // index must be supplied when the fragment is created.
        fragments.add(SearchVideoFragment(keywordArg!!))
        // Titles and fragments are paired by position, so both lists must grow together.
        val adapter = BasePageAdapter(childFragmentManager, titles, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = indexArg!!
    }

    override fun initListener() {
        super.initListener()
        // Tapping the keyword box closes the activity rather than editing the query in place.
        binding.tvSearch.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun initView() {
        super.initView()
        binding.tvSearch.text = keywordArg
    }

}
