/*
 * Shows product search results in a two-column grid filled by SearchProductAdapter, with
 * SearchProductViewModel supplying the list data.
 */
package com.ralmetro.tiantian.video.ui.search.result.product

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.base.databinding.MvvmListBinding
import com.example.base.ui.list.ListFragment

class SearchProductFragment : ListFragment<MvvmListBinding, SearchProductViewModel, Any>() {

    override fun initView() {
        super.initView()
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    override fun initData() {
        // Does not call super.initData; it only calls the adapter's b method.
        getAdapter().b()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> = SearchProductAdapter()
}
