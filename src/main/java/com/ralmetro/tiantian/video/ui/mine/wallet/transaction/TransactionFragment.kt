/*
 * Shows the withdrawal-record list. The generic list fragment handles paging, and this subclass
 * supplies TransactionAdapter for rows, sets the title text, and requests the first page once base
 * data setup has run.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.transaction

import com.example.base.databinding.MvvmListTitleBarBinding
import com.example.base.ui.list.ListFragment
import com.ralmetro.tiantian.video.entity.WithdrawalRecordEntity

class TransactionFragment : ListFragment<MvvmListTitleBarBinding, TransactionViewModel, WithdrawalRecordEntity>() {

    override fun bindAdapter() = TransactionAdapter()

    override fun initView() {
        super.initView()
        binding.mTitleBar.setTitle("提现记录")
    }

    override fun initData() {
        super.initData()
        firstLoad()
    }
}
