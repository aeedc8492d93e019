/*
 * Validates a phone number and requests a verification code from the API, posting the phone to
 * sendCodeLiveData only when the response status is true.
 */
package com.ralmetro.tiantian.video.ui.login.bind

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.utils.RegexUtils
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.net.ApiFactory

class BindPhoneViewModel : BaseViewModel() {
    val sendCodeLiveData = MutableLiveData<String>()
    /**
     * 发送验证码
     * @param phone 电话
     * @param smsType 操作类型
     */
    fun sendCode(phone: String,smsType:Int) {
        // Empty input, and numbers that fail RegexUtils.isMobileSimple, stop here with a toast and
        // trigger no dialog or network call.
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            toast("手机号输入错误，请重新输入！")
            return
        }
        showDialog()
        // The dialog shown above is dismissed both after the response is handled and in the error
        // handler, which only logs the throwable.
        launchOnUiTryCatch(
            {
                val params = HashMap<String, String>()
                params["account"] = phone
                params["smsType"] = smsType.toString()
                val response = ApiFactory.apiService.sendCode(params)
                if (response.status) {
                    sendCodeLiveData.postValue(phone)
                } else {
                    toast(response.message)
                }
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            })
    }
}
