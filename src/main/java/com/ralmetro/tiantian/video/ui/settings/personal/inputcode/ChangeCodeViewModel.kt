/*
 * Makes the network calls behind the phone-change code screen and runs its 60-step resend
 * countdown. sendCode and updateMobile each show a dialog and send a string map to the API. When
 * the status is true they post a signal LiveData that the fragment observes; otherwise they toast
 * the server message. startTimer keeps one countdown subscription, which it replaces on each call
 * and disposes in onCleared.
 */
package com.ralmetro.tiantian.video.ui.settings.personal.inputcode

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap

class ChangeCodeViewModel : BaseViewModel() {
    private var disposable: Disposable? = null
    val countLiveEvent = MutableLiveData<Long>()
    val sendLiveData = MutableLiveData<Any>()
    val changePhoneLiveData = MutableLiveData<Any>()

    fun sendCode(phone: String, smsType: Int) {
        showDialog()
        launchOnUiTryCatch(
            {
                val params = HashMap<String, String>()
                params["smsType"] = smsType.toString()
                params["phone"] = phone
                // Each code request sends this fixed value beside smsType and phone.
                params["smsTypeUpdate"] = "1"

                val baseEntity = ApiFactory.apiService.sendCode(params)
                if (baseEntity.status) {
                    // A new Any() is posted each time, so every successful resend reaches the
                    // observer.
                    sendLiveData.postValue(Any())
                } else {
                    toast(baseEntity.message)
                }
                // The dialog is closed here on the normal path, and the error lambda also closes
                // it and logs the throwable.
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            }
        )
    }

    fun updateMobile(newCode: String, newMobile: String, oldCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["newCode"] = newCode
            params["newMobile"] = newMobile
            params["oldCode"] = oldCode

            val baseEntity = ApiFactory.apiService.updateMobile(params)
            if (baseEntity.status) {
                changePhoneLiveData.postValue(Any())
            } else {
                toast(baseEntity.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }


    /**
     * 开启短信验证码计时器
     */
    fun startTimer() {
        // Disposing the previous countdown first keeps one timer running; without it, a resend
        // would leave two countdowns writing to countLiveEvent.
        disposable?.dispose()
        disposable = RxCountDown.countdown(60).subscribe {
            countLiveEvent.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown when the ViewModel is cleared, so it no longer pushes values.
        disposable?.dispose()
    }
}
