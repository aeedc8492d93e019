/*
 * Provides a base fragment that shows a paged list from a ListViewModel in a RecyclerView inside a
 * SmartRefreshLayout, with an EmptyView for the loading, no-data and error states. initView has to
 * run first, because initListener and initObserve use the views and adapter it assigns.
 * Pull-to-refresh, reload from the empty view and scrolling to the end call the view model's
 * refresh or loadMore. Results arrive through pageLiveData and go to onSuccess or onFailure, which
 * replace or append adapter data and set the load-more and refresh state.
 */
package com.example.base.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.R
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.example.base.widget.EmptyView
import com.example.base.widget.MyLoadMoreView
import com.example.base.widget.PageStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Subclasses supply the adapter through bindAdapter, and their layout must contain views with the
 * ids mRefreshLayout and mRecyclerView, which initView looks up from the binding root.
 */
abstract class ListFragment<VB : ViewBinding, VM : ListViewModel<T>, T> : BaseFragment<VB, VM>() {

    lateinit var mEmptyView: EmptyView
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>

    override fun initView() {
        super.initView()
        mEmptyView = EmptyView(requireContext())
        mRefreshLayout = binding.root.findViewById(R.id.mRefreshLayout)
        mRecyclerView = binding.root.findViewById(R.id.mRecyclerView)
        mAdapter = bindAdapter()

        mEmptyView.setStatus(PageStatus.LOADING)
        // Pull-to-refresh stays off until the first successful page arrives, when onSuccess turns
        // it back on.
        mRefreshLayout.isEnabled = false

        mAdapter.setEmptyView(mEmptyView)
        mAdapter.loadMoreModule.loadMoreView = MyLoadMoreView()
        mAdapter.run {
            // Hands the view model's list to the adapter as its data.
            setNewInstance(mViewModel.list)
            setEmptyView(mEmptyView)
            loadMoreModule.loadMoreView = MyLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { mViewModel.loadMore() }
        }
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@ListFragment.context)
            adapter = mAdapter
        }
    }

    abstract fun bindAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    override fun initListener() {
        super.initListener()
        mRefreshLayout.setOnRefreshListener { refresh() }
        mEmptyView.setOnReloadListener { firstLoad() }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.pageLiveData.observe(this) {
            it.onSuccess {
                onSuccess(it)
                L.d("onSuccess")
            }
            it.onFailure {
                onFailure(it)
                L.d("onFailure: $it")
            }
        }
    }

    fun firstLoad() {
        mRefreshLayout.isEnabled = false
        mEmptyView.setStatus(PageStatus.LOADING)
        // Clearing first means that a failed reload finds the adapter empty, so onFailure shows
        // the error page again.
        mAdapter.data.clear()
        mViewModel.refresh()
    }

    fun refresh() {
        mRefreshLayout.autoRefresh()
        mViewModel.refresh()
    }

    private fun onSuccess(list: List<T>) {
        mEmptyView.setStatus(PageStatus.NO_DATA)
        // A page replaces the data during a refresh or when pageIndex is 1; for example, with
        // pageIndex 3 and no refresh running, the page is appended.
        if (mRefreshLayout.isRefreshing || mViewModel.pageIndex == 1) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
        // A page shorter than pageCount is taken as the last one: with a pageCount of 20, 12 items
        // end load-more, while 20 items leave it ready for the next page.
        if (mViewModel.pageCount > list.size) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }

        mRefreshLayout.finishRefresh()
        mRefreshLayout.isEnabled = true
    }

    private fun onFailure(e: Throwable) {
        // The error page appears only when nothing is listed, so existing items stay visible after
        // a failed refresh or page.
        if (mAdapter.data.isEmpty()) {
            mEmptyView.setStatus(PageStatus.ERROR)
        }
        val loadMoreModule = mAdapter.loadMoreModule
        // Load-more is marked failed only while one is running, so a failed refresh leaves the
        // load-more state alone.
        if (loadMoreModule.isLoading) {
            mAdapter.loadMoreModule.loadMoreFail()
        }

        mRefreshLayout.finishRefresh()

    }

    override fun onDestroy() {
        // Clears this fragment's view models before the fragment itself is destroyed, unless the
        // activity is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) {
            viewModelStore.clear()
        }
        super.onDestroy()
    }
}
