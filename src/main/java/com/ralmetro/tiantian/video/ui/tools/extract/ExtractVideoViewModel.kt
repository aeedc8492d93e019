/*
 * Resolves a short link into an AnalyzVideoEntity for the fragment. Empty input gets a toast and
 * no request. Otherwise a loading dialog is shown and the API result is either posted to
 * videoLiveData or shown as its message.
 */
package com.ralmetro.tiantian.video.ui.tools.extract

import androidx.lifecycle.MutableLiveData

import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.AnalyzVideoEntity

import com.example.base.extensions.toast
import com.example.base.utils.L
import com.ralmetro.tiantian.video.net.ApiFactory

class ExtractVideoViewModel : BaseViewModel() {

    val videoLiveData = MutableLiveData<AnalyzVideoEntity>()


    fun getVideoInfo(url: String) {
        if (url.isEmpty()) {
            toast("请输入短链接")
        } else {
            showDialog()
            // 发起解析请求，第二个参数处理请求失败
            launchOnUiTryCatch({
                val result = ApiFactory.apiService.universalRemoveWatermark(mapOf("url" to url))
                // The dialog is dismissed on both the success and the failure path, so it never
                // stays open after a reply or an exception.
                dismissDialog()
                if (result.status) {
                    // postValue delivers the entity to observers on the main thread.
                    videoLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
            }, {
                // Exceptions from the request land here and are only logged, so the user sees no
                // toast.
                dismissDialog()
                L.d(it)
            })
        }
    }

}
