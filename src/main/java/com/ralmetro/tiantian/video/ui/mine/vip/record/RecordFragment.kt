/*
 * Shows the VIP purchase history. The view step attaches the adapter, the data step asks the view
 * model for the log, and every list the view model publishes fills the adapter.
 */
package com.ralmetro.tiantian.video.ui.mine.vip.record

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentVipRecordBinding

/**
 * 功能 VIP购买记录
 */
class RecordFragment : BaseFragment<FragmentVipRecordBinding, RecordViewModel>() {

    private val mAdapter by lazy { RecordAdapter() }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        mViewModel.vipBuyLog()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.vipBuyLogLiveData.observe(this) {
            // setList replaces all rows, so each delivery shows only the latest list.
            mAdapter.setList(it)
        }
    }
}
