/*
 * Checks a new nickname and sends it to updateMember as a field/value pair. On a true status it
 * posts to updateNickLiveData so the screen can close. Otherwise it toasts the server message.
 */
package com.ralmetro.tiantian.video.ui.settings.personal.nick

import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.net.ApiFactory

class UpdateNickNameViewModel : BaseViewModel() {

    val updateNickLiveData:MutableLiveData<Any> = MutableLiveData()

    fun updateNickName(value:String){
        // TextUtils.isEmpty rejects only null or zero-length text, so a nickname made of spaces
        // passes and is sent.
        if (TextUtils.isEmpty(value)){
            toast("请输入昵称")
            return
        }
        // The dialog is dismissed both after the status check and in the error lambda, so each
        // outcome closes it.
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String,String>()
            // The request names the field being updated, and "value" carries the new text.
            map["field"] = "nickname"
            map["value"] = value
            val loginBean = ApiFactory.apiService.updateMember(map)
            if (loginBean.status){
                // The empty string is only a signal, and the observer ignores its content.
                updateNickLiveData.postValue("")
            } else {
                toast(loginBean.message)
            }
            dismissDialog()
        },{
            // Error lambda: it closes the dialog and logs the error without posting, so the screen
            // stays open.
            dismissDialog()
            L.d(it)
        })
    }


}
