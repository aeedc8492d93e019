/*
 * Drives the verification-code screen. Each action shows a dialog, calls one endpoint of
 * ApiFactory.apiService inside launchOnUiTryCatch, and dismisses the dialog on both the success
 * and error paths. A successful response goes out through one of the LiveData fields. A failed
 * status is shown as a toast, and a thrown error is only logged with L.d. When sendCode succeeds,
 * it starts an RxCountDown countdown whose values go to countLiveEvent, and the class keeps that
 * subscription so it can be disposed later.
 */
package com.ralmetro.tiantian.video.ui.login.code

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.LoginBody
import com.ralmetro.tiantian.video.entity.LoginEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable

class InputCodeViewModel : BaseViewModel() {

    val countLiveEvent = MutableLiveData<Long>()
    val loginLiveData = MutableLiveData<LoginEntity>()
    val unsubscribeLiveData = MutableLiveData<Any>()
    val checkphoneLiveData = MutableLiveData<Any>()

    private var disposable: Disposable? = null

    fun sendCode(phone: String, smsType: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = hashMapOf<String, String>("account" to phone,"smsType" to smsType)
            // When smsType is "3", the request also carries smsTypeUpdate "2". Any other type
            // sends only account and smsType.
            if (smsType == "3"){
                params["smsTypeUpdate"] = "2"
            }
            val response = ApiFactory.apiService.sendCode(params)
            if (response.status) {
                startTimer()
            } else {
                toast(response.message)
            }
            // The error lambda repeats dismissDialog because an exception from sendCode skips this
            // line.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun login(phone: String, code: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = hashMapOf<String, String>("username" to phone, "verificationCode" to code)
            val response = ApiFactory.apiService.login(params)
            if (response.status) {
                loginLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun startTimer() {
        // Disposing the earlier countdown first means that after repeated resends, only one timer
        // writes countLiveEvent.
        disposable?.dispose()
        disposable = RxCountDown.countdown(60).subscribe {
            // This uses setValue, which LiveData allows only on the main thread, so the countdown
            // must emit there.
            countLiveEvent.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it no longer writes after the ViewModel is cleared.
        disposable?.dispose()
    }

    fun getThirdPartyLogin(phone: String, mobileCode: String, loginBody: LoginBody) {
        showDialog()
        launchOnUiTryCatch({
            val params = hashMapOf<String, String>()
            // The string templates turn a null field into the text "null" rather than leaving the
            // key out.
            params["openId"] = "${loginBody.openid}"
            params["tripartiteType"] = "${loginBody.tripartiteType}"
            params["avatar"] = "${loginBody.avatar}"
            params["nickname"] = "${loginBody.name}"
            params["mobile"] = phone
            params["mobileCode"] =mobileCode
            // A gender of "0" is sent as sex "1". Any other value, including null, is sent as "0".
            params["sex"] = if (loginBody.gender == "0") "1" else "0"
            params["unionId"] = "${loginBody.unionid}"
            val response = ApiFactory.apiService.getThirdPartyLogin(params)
            if (response.status) {
                loginLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun unsubscribe(mobileCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = hashMapOf<String, String>()
            params["mobileCode"] = mobileCode
            val response = ApiFactory.apiService.unsubscribe(params)
            if (response.status) {
                // Observers get a null payload here, so only the emission itself signals success.
                unsubscribeLiveData.postValue(null)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun checkPhoneCode(code: String, phone: String) {
        showDialog()
        launchOnUiTryCatch({
            // The values 3 and 2 are passed as fixed arguments after code and phone.
            val response = ApiFactory.apiService.checkPhoneCode(code, phone,3,2)
            if (response.status) {
                checkphoneLiveData.postValue(Any())
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
