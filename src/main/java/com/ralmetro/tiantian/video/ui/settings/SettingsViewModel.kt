/*
 * Keeps the settings screen's user state in sync with the API. getMessageNotice loads the user
 * into userLiveData, and updateMessageNotice saves a new messageNotice value and publishes it
 * through updateUserLiveData.
 */
package com.ralmetro.tiantian.video.ui.settings

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class SettingsViewModel : BaseViewModel() {

    val userLiveData = MutableLiveData<UserEntity>()
    val updateUserLiveData = MutableLiveData<String>()

    /**
     * The save sends the field name and the new value to updateMember. On success it posts the
     * value that was sent rather than reloading the user. dismissDialog is called in both lambdas,
     * so the dialog closes whether the request succeeds or throws.
     */
    fun updateMessageNotice(value: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["field"] = "messageNotice"
            map["value"] = value
            val response = ApiFactory.apiService.updateMember(map)
            if (response.status) {
                updateUserLiveData.postValue(value)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * No dialog is shown here. A false status only toasts the message and leaves userLiveData
     * unchanged.
     */
    fun getMessageNotice() {
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.getUser()
            if (response.status) {
                userLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
        }, {
            L.d(it)
        })
    }
}
