/*
 * Backs a payment screen: it loads the payment methods, asks the server for Alipay or WeChat order
 * data for a pay serial number, and runs a countdown. Each request shows a loading dialog and runs
 * in launchOnUiTryCatch. A successful response posts its data to the matching LiveData, and a
 * failed status toasts the server message. The dialog is dismissed on both the success and error
 * paths. A single field holds the countdown, so a new startTimer or onCleared disposes the earlier
 * one.
 */
package com.ralmetro.tiantian.video.ui.mine.vip.pay

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.PaymentEntity
import com.ralmetro.tiantian.video.entity.WeChatEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable

class PaymentViewModel : BaseViewModel() {

    /**
     * Holds only the latest countdown subscription, which each startTimer replaces.
     */
    private var disposable: Disposable? = null

    //支付方式
    val paymentLiveData: MutableLiveData<List<PaymentEntity>> =
        MutableLiveData<List<PaymentEntity>>()

    //获取阿里订单
    val aliPayLiveData: MutableLiveData<String> =
        MutableLiveData<String>()

    //获取微信订单
    val wxPayLiveData: MutableLiveData<WeChatEntity> =
        MutableLiveData<WeChatEntity>()

    //倒计时事件
    val countLiveEvent: MutableLiveData<Long> =
        MutableLiveData<Long>()

    //获取支付方式
    fun paymentList() {
        showDialog()
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.paymentList("app")
            if (response.status) {
                paymentLiveData.postValue(response.data)
            }else {
                toast(response.message)
            }
            // Dismissing here and again in the error block closes the dialog whether or not the
            // call throws.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    //开始倒计时
    fun startTimer(endTime:Long) {
        // endTime is in epoch seconds. For example, endTime 1000 at 940000 ms leaves 60 seconds,
        // and a past endTime gives zero or a negative count.
        val seconds = endTime - (System.currentTimeMillis() / 1000)
        // Disposing first keeps two timers from both writing countLiveEvent.
        disposable?.dispose()
        disposable = RxCountDown.countdown(seconds).subscribe {
            // setValue must run on the main thread, so the countdown has to emit there.
            countLiveEvent.value = it
        }
    }

    //获取阿里订单
    fun aliPay(paySn:String, paymentCode:String) {
        showDialog()
        launchOnUiTryCatch({
            // The server reads the order from the paySn and paymentCode keys.
            val response = ApiFactory.apiService.aliPay(hashMapOf<String, String>(
                "paySn" to paySn,
                "paymentCode" to paymentCode
            ))
            if (response.status) {
                aliPayLiveData.postValue(response.data)
            }else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    //获取微信订单
    fun wxPay(paySn:String, paymentCode:String) {
        showDialog()
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.wxPay(hashMapOf<String, String>(
                "paySn" to paySn,
                "paymentCode" to paymentCode
            ))
            if (response.status) {
                wxPayLiveData.postValue(response.data)
            }else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    override fun onCleared() {
        super.onCleared()
        // This stops the countdown once the ViewModel is cleared.
        disposable?.dispose()
    }
}
