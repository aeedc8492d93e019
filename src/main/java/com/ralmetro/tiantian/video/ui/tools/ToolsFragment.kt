/*
 * Shows the tools list: initView attaches the adapter to the recycler view, initData asks the view
 * model to fetch the tools, and the observer set up in initObserve replaces the adapter's whole
 * list each time toolsLiveData gets a value.
 */
package com.ralmetro.tiantian.video.ui.tools

import androidx.core.content.ContextCompat
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentToolsBinding

class ToolsFragment : BaseFragment<FragmentToolsBinding, ToolsViewModel>() {
    /**
     * Lazy, so initView and the observer use the same adapter instance.
     */
    private val adapter: ToolsAdapter by lazy { ToolsAdapter() }
    override fun initData() {
        mViewModel.loadTools()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.toolsLiveData.observe(this) {
            adapter.setList(it)
        }
    }

    override fun initView() {
        super.initView()
        binding.titleBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.me_background))
        binding.recyclerView.adapter = adapter
    }
}
