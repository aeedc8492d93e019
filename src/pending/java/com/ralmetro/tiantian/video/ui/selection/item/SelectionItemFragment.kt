/*
 * Shows one selection category as a two-column grid. It gives ListFragment a SelectionItemAdapter,
 * replaces the recycler view's layout manager with a grid, and starts the first load by calling
 * refresh on the list helper.
 */
package com.ralmetro.tiantian.video.ui.selection.item

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.databinding.FragmentSelectionItemBinding

class SelectionItemFragment : ListFragment<FragmentSelectionItemBinding, SelectionItemViewModel, Any>() {

    override fun initData() {
        listHelper().refresh()
    }

    override fun initView() {
        super.initView()
        recyclerView().layoutManager = GridLayoutManager(requireContext(), 2)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> = SelectionItemAdapter()
}
