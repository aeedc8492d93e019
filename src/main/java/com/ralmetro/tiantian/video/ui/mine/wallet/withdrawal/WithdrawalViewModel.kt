package com.ralmetro.tiantian.video.ui.mine.wallet.withdrawal

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.AuthEntity
import com.ralmetro.tiantian.video.entity.WalletEntity
import com.ralmetro.tiantian.video.net.ApiFactory

/**
 * Every request path shows the loading dialog, runs the call through launchOnUiTryCatch, posts the
 * result to one LiveData when status is true, and otherwise toasts the server's message.
 */
class WithdrawalViewModel : BaseViewModel() {
    val bindListLiveData = MutableLiveData<List<AuthEntity>>()
    /**
     * Carries no data: a new Any() is posted only to signal that a withdrawal was accepted.
     */
    val addWithdrawLiveData = MutableLiveData<Any>()
    val walletLiveData = MutableLiveData<WalletEntity>()

    fun wallet(){
        showDialog()
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.wallet()
                if (result.status) {
                    walletLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
                // The dialog is closed here for either status, and the second lambda closes it
                // when the call throws.
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            }
        )
    }
    fun getMemberbankList() {
        showDialog()
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.getMemberbankList()
                if (result.status) {
                    bindListLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            }
        )
    }
    /**
     * Checks run in order, and the first failure shows a toast and returns before any dialog or
     * request; isBind matters only for bankType 1 and 2.
     */
    fun addWithdrawLog(amount:String,bankType:Int,isBind:Boolean){
        if(amount.isNullOrEmpty()){
            toast("请输入提现金额")
            return
        }
        // Any leading zero is rejected, so "0", "05" and "0.5" all fail here, while "5" passes.
        if(amount.startsWith("0")){
            toast("提现金额输入错误")
            return
        }
        // A bankType of 0 means no withdrawal method has been picked yet.
        if(bankType == 0){
            toast("请选择提现方式")
            return
        }
        if (bankType == 1 && !isBind){
            toast("请先绑定支付宝")
            return
        }

        if (bankType == 2 && !isBind){
            toast("请先绑定微信")
            return
        }
        showDialog()
        launchOnUiTryCatch(
            {
                // Every field in the request body is a string, so bankType is sent as its decimal
                // text, for example 2 becomes "2".
                val requestData = HashMap<String, String>()
                requestData["amount"] = amount
                requestData["bankType"] = bankType.toString()
                // bankType 1 withdraws to Alipay, anything else to WeChat
                if (bankType == 1)
                    requestData["paymentCode"] = "alipay_app"
                else
                    requestData["paymentCode"] = "wechat_app"
                val result = ApiFactory.apiService.addWithdrawLog(requestData)
                if (result.status) {
                    addWithdrawLiveData.postValue(Any())
                } else {
                    toast(result.message)
                }
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            }
        )
    }

}
