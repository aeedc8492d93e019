/*
 * Shows the wallet summary and links to the withdrawal, profit, transaction and invite screens.
 * Loading starts in the data step and is repeated whenever a WithdrawlSuccessEvent arrives on
 * RxBus. Each WalletEntity the view model publishes overwrites all amount and referral text
 * fields. The click handlers open each detail screen inside PublicActivity by fragment class.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet

import androidx.core.content.ContextCompat
import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentWalletBinding
import com.ralmetro.tiantian.video.entity.event.WithdrawlSuccessEvent
import com.ralmetro.tiantian.video.ui.mine.wallet.invite.InviteFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.profit.ProfitFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.transaction.TransactionFragment
import com.ralmetro.tiantian.video.ui.mine.wallet.withdrawal.WithdrawalFragment

/**
 * 功能 我的钱包
 */
class WalletFragment : BaseFragment<FragmentWalletBinding, WalletViewModel>() {

    override fun initView() {
        super.initView()
        // The title bar is made transparent so the layout behind it shows through.
        binding.mTitleBar.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.color_transparent ))
    }

    override fun initData() {
        super.initData()
        mViewModel.wallet()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.walletLiveData.observe(this) {
            binding.tvTotalMoney.text = it.totalMoney
            binding.tvTodayPrice.text = it.todayMoney
            binding.tvYesterdayPrice.text = it.yesterdayMoney
            binding.tvMonthPrice.text = it.currMonthMoney
            binding.tvSettledMoney.text = it.settledMoney
            binding.tvWaitMoney.text = it.waitMoney
            binding.tvBalance.text = it.balance
            binding.tvInviteNum.text = it.referralsToday
            binding.tvTotalInviteNum.text = it.referralsTotal
            // The unpurchased count is the referral count minus the valid-purchase count, both
            // parsed with toInt. For example, referralsToday "10" and todayValidTotal "4" give
            // "已购买：4 未购买：6".
            binding.todayNum.text = "已购买：${it.todayValidTotal} 未购买：${it.referralsToday.toInt() - it.todayValidTotal.toInt()}"
            // Same subtraction over all-time totals, for example referralsTotal "25" and
            // validTotal "20" give 未购买：5.
            binding.totalNum.text = "已购买：${it.validTotal} 未购买：${it.referralsTotal.toInt() - it.validTotal.toInt()}"
        }
        // After a withdrawal succeeds elsewhere, the wallet is fetched again so the balance and
        // amounts refresh without reopening the screen.
        val disposable =
            RxBus.defaultInstance.toObservable(WithdrawlSuccessEvent::class.java)
                .subscribe {
                    mViewModel.wallet()
                }
        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(disposable)
    }

    override fun initListener() {
        super.initListener()
        binding.tvWithdrawal.click {
            PublicActivity.start(requireContext(), WithdrawalFragment::class.java)
        }
        binding.tvProfitDetail.click {
            PublicActivity.start(requireContext(), ProfitFragment::class.java)
        }
        binding.tvTransactionDetail.click {
            PublicActivity.start(requireContext(), TransactionFragment::class.java)
        }
        // Both invite icons open InviteFragment. The isToday extra chooses today's referrals
        // (true) or all-time referrals (false).
        binding.ivTodayInvite.click {
            PublicActivity.start(
                requireContext(),
                InviteFragment::class.java,
                "isToday" to true
            )
        }
        binding.ivTotalInvite.click {
            PublicActivity.start(
                requireContext(),
                InviteFragment::class.java,
                "isToday" to false
            )
        }
    }
}
