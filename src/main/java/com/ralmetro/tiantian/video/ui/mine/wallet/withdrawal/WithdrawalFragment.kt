/*
 * Runs the balance withdrawal screen. Each resume resets the channel titles and bind flags, hides
 * the WeChat row, and asks the view model for the bound accounts and the wallet balance. The
 * observers then fill in account names, set the bind flags and store the balance. Tapping a
 * channel records selectWithType and swaps the selection icons, and the next button submits the
 * typed amount with that type and the matching bind flag. A successful submission posts an event
 * and shows a dialog whose selection finishes the activity.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.withdrawal

import com.example.base.common.RxBus
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.databinding.FragmentWithdrawalBinding
import com.ralmetro.tiantian.video.entity.event.WithdrawlSuccessEvent
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.settings.empower.EmpowerFragment

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * @description 余额提现
 */
class WithdrawalFragment : BaseFragment<FragmentWithdrawalBinding, WithdrawalViewModel>() {

    /**
     * 0 means no channel has been chosen yet. In that case the next button passes wxBind, since
     * only type 1 uses aliBind.
     */
    var selectWithType = 0// 1 支付宝  2微信

    //微信是否绑定
    var wxBind = false

    //支付宝是否绑定
    var aliBind = false

    /**
     * Holds the last balance parsed by the wallet observer, which the all button uses to prefill
     * the amount.
     */
    var availablePredeposit: Double? = 0.0

    override fun initView() {
        super.initView()

    }

    override fun initData() {
        super.initData()

    }

    override fun onResume() {
        super.onResume()
        binding.wxLayout.gone()
        binding.aliWithTitle.setText("支付宝")
        binding.wxWithTitle.setText("微信")
        // The flags are cleared before refetching, so only accounts present in the reloaded bind
        // list set them to true again.
        aliBind = false
        wxBind = false
        mViewModel.getMemberbankList()
        mViewModel.wallet()
    }

    override fun initListener() {
        super.initListener()
        binding.tvWithSet.click {
            PublicActivity.start(requireContext(), EmpowerFragment::class.java)
        }

        binding.aliLayout.click {
            selectWithType = 1
            binding.ivAliSelect.setImageResource(R.mipmap.with_selected_ico)
            binding.ivWxSelect.setImageResource(R.mipmap.with_select_ico)
        }

        binding.wxLayout.click {
            selectWithType = 2
            binding.ivAliSelect.setImageResource(R.mipmap.with_select_ico)
            binding.ivWxSelect.setImageResource(R.mipmap.with_selected_ico)
        }

        binding.tvAll.click {
            // Formats with no decimals and rounds down, so a balance of 12.99 fills in 12 and
            // never a sum above the balance.
            val df = DecimalFormat("#")
            df.roundingMode = RoundingMode.DOWN
            binding.etMoney.setText(df.format(availablePredeposit))
        }

        binding.nextBtn.click {
            if (selectWithType == 1) {
                mViewModel.addWithdrawLog(
                    binding.etMoney.text.toString(),
                    selectWithType, aliBind
                )
            } else {
                mViewModel.addWithdrawLog(
                    binding.etMoney.text.toString(),
                    selectWithType, wxBind
                )
            }

        }

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.walletLiveData.observe(this) {
            availablePredeposit = it.balance.toDouble()
            binding.tvTotalPrice.setText(it.balance)
        }
        mViewModel.bindListLiveData.observe(this) {
            it.forEach { authEntity ->
                if (authEntity.memberbankType == 1) {
                    binding.aliWithTitle.setText("支付宝(" + authEntity.memberbankTruename + ")")
                    aliBind = true
                } else {
                    binding.wxWithTitle.setText("微信(" + authEntity.memberNickname + ")")
                    wxBind = true
                }
            }
        }

        mViewModel.addWithdrawLiveData.observe(this) {
            // The event is posted before the dialog appears, so subscribers hear of the new
            // request whatever the user does with the dialog.
            RxBus.defaultInstance.post(WithdrawlSuccessEvent())
            val eventDialog = TipFragment.newInstance(
                "温馨提示",
                "提现申请成功，审核通过后到账！",
                "取消",
                "确定"
            )
            // The select listener finishes the whole hosting activity, not just this fragment.
            eventDialog.setOnSelectListener {
                requireActivity().finish()
            }
            eventDialog.show(childFragmentManager, "")
        }
    }
}
