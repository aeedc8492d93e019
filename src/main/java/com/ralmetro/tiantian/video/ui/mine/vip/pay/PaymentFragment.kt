/*
 * Shows the pay screen for an order passed in the "data" argument, with its amount, a countdown to
 * its last pay time, and the payment methods loaded by the view model. The next button sends the
 * order's pay serial and the chosen method's code to the view model. The view model then emits an
 * Alipay or WeChat payload, which is handed to PayUtils to start the payment. Results come back as
 * PayStatusEvent over RxBus. Success posts a VipSuccessEvent and closes the activity.
 */
package com.ralmetro.tiantian.video.ui.mine.vip.pay

import android.os.Build
import com.example.base.common.RxBus
import com.example.base.extensions.getCourseMMSS
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.common.PayStatusEnum
import com.ralmetro.tiantian.video.databinding.FragmentPaymentBinding
import com.ralmetro.tiantian.video.entity.CreateOrderEntity
import com.ralmetro.tiantian.video.entity.event.PayStatusEvent
import com.ralmetro.tiantian.video.entity.event.VipSuccessEvent
import com.ralmetro.tiantian.video.utils.pay.PayUtils

class PaymentFragment : BaseFragment<FragmentPaymentBinding, PaymentViewModel>() {

    // Typed getParcelable is only available from API 33
    private val orderEntity: CreateOrderEntity? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("data", CreateOrderEntity::class.java)
        } else {
            arguments?.getParcelable("data")
        }
    }

    private val adapter: PaymentAdapter by lazy {
        PaymentAdapter()
    }

    override fun initView() {
        super.initView()

        binding.mRecyclerview.adapter = adapter

        mViewModel.paymentList()
    }

    override fun initData() {
        super.initData()

        // The order argument and its lastPayTime must be present, because the !! throws when this
        // page starts if either one is null.
        mViewModel.startTimer(orderEntity?.lastPayTime!!)

        binding.amountTv.text = "￥${orderEntity?.orderAmount}"
    }

    override fun initObserve() {
        super.initObserve()

        // Countdown to payment deadline; close the page when it runs out
        mViewModel.countLiveEvent.observe(this) {
            // A value of zero or below finishes the whole hosting activity, not only this
            // fragment.
            if (it > 0) {
                binding.payTimeTv.text = it.getCourseMMSS()
            } else {
                requireActivity().finish()
            }
        }

        mViewModel.paymentLiveData.observe(this) {

            // Preselect the first payment method
            it.forEachIndexed { index, paymentEntity ->
                if (index == 0) {
                    paymentEntity.check = true
                }
            }

            // addData appends, so every emission adds rows after any that are already shown.
            adapter.addData(it)
        }

        mViewModel.aliPayLiveData.observe(this) {
            PayUtils.toAliPay(requireActivity(), it, "")
        }

        mViewModel.wxPayLiveData.observe(this) {

            PayUtils.toWXPay(requireActivity(), it)
        }

        // The subscription is registered through addDisposable so that it is tied to this
        // fragment's disposables rather than left running on its own.
        val payDis = RxBus.defaultInstance
            .toObservable(PayStatusEvent::class.java)
            .subscribe { payStatusEvent ->
                when (payStatusEvent.payStatus) {
                    PayStatusEnum.PAY_SUCCESS -> {

                        RxBus.defaultInstance.post(VipSuccessEvent())
                        requireActivity().finish()
                    }

                    PayStatusEnum.PAY_CANCEL -> {
                        toast("支付取消")
                    }

                    else -> {
                        toast("支付取消")
                    }
                }
            }

        addDisposable(payDis)
    }

    override fun initListener() {
        super.initListener()

        binding.nextBtn.click {
            // Acts on every entity whose check flag is set. The preselection and the adapter's
            // single-selection click usually leave exactly one checked. A code other than the two
            // handled here sends no request.
            adapter.data.forEach {
                if (it.check) {
                    when (it.paymentCode) {
                        "wechat_app" -> mViewModel.wxPay(orderEntity?.paySn.toString(), it.paymentCode)
                        "alipay_app" -> mViewModel.aliPay(orderEntity?.paySn.toString(), it.paymentCode)
                    }
                }
            }
        }
    }
}
