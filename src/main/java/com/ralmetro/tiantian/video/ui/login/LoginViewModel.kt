/*
 * Backs the login screen by checking a phone number, requesting an SMS code and running
 * third-party logins, with results exposed through two LiveData fields. Each network method shows
 * a dialog, sends a form map through ApiFactory.apiService inside launchOnUiTryCatch, and then
 * either posts the result or toasts the server message. The dialog is dismissed on both the
 * success and error paths, and errors are only logged.
 */
package com.ralmetro.tiantian.video.ui.login

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.utils.RegexUtils
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.LoginBody
import com.ralmetro.tiantian.video.entity.LoginEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class LoginViewModel : BaseViewModel() {
    /**
     * Receives the phone number once the server accepts the code request.
     */
    val sendCodeLiveData = MutableLiveData<String>()
    /**
     * Shared by all three login methods, so observers cannot tell which one produced a value.
     */
    val loginLiveData = MutableLiveData<LoginEntity>()
    fun sendCode(phone: String) {
        // Both validation checks return before showDialog, so a rejected number never opens the
        // dialog.
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            toast("手机号输入错误，请重新输入！")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val data = HashMap<String, String>()
            data["account"] = phone
            data["smsType"] = "2"
            val result = ApiFactory.apiService.sendCode(data)
            if (result.status) {
                sendCodeLiveData.postValue(phone)
            } else
                toast(result.message)
            // If a line above throws, this call is skipped and the error handler dismisses the
            // dialog instead.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun getThirdPartyLogin(loginBody: LoginBody) {
        showDialog()
        launchOnUiTryCatch({
            val data = HashMap<String, String>()
            data["openId"] = loginBody.openid.toString()
            data["tripartiteType"] = loginBody.tripartiteType.toString()
            data["avatar"] = loginBody.avatar.toString()
            data["nickname"] = loginBody.name.toString()
            // Inverts the gender code: "0" is sent as "1", and any other value, including null, is
            // sent as "0".
            data["sex"] = if (loginBody.gender == "0") "1" else "0"
            data["unionId"] = loginBody.unionid.toString()
            val result = ApiFactory.apiService.getThirdPartyLogin(data)
            if (result.status)
                loginLiveData.postValue(result.data)
            else
                toast(result.message)
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun saveDouyinLogin(authCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val data = HashMap<String, String>()
            // The Douyin and Kuaishou flows send only the authorization code, under the key
            // "code".
            data["code"] = authCode
            val result = ApiFactory.apiService.saveDouyinLogin(data)
            if (result.status)
                loginLiveData.postValue(result.data)
            else
                toast(result.message)
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun saveKuaishouLogin(authCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val data = HashMap<String, String>()
            data["code"] = authCode
            val result = ApiFactory.apiService.saveKuaishouLogin(data)
            if (result.status)
                loginLiveData.postValue(result.data)
            else
                toast(result.message)
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

}
