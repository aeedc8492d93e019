/*
 * Sends text to the API's check endpoint while a loading dialog shows. A successful result is
 * published through textCheckLiveData for the fragment to highlight.
 */
package com.ralmetro.tiantian.video.ui.voice.sensitive

import androidx.lifecycle.MutableLiveData

import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.TextCheckEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class SensitiveViewModel : BaseViewModel() {

    val textCheckLiveData = MutableLiveData<TextCheckEntity>()
    fun textCheck(content: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.textCheck(content)
            // When status is not true, the server message is toasted and no value is posted.
            if (result.status == true) {
                textCheckLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            // The dialog is dismissed on both the success path and the error path.
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
