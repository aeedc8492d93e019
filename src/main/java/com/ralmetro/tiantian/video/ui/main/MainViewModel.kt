/*
 * Sends one ad-activation request through ApiFactory. If the response status is true, the response
 * is serialized with Gson and passed to L.d; a false status does nothing.
 */
package com.ralmetro.tiantian.video.ui.main

import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.ralmetro.tiantian.video.net.ApiFactory

class MainViewModel : BaseViewModel() {

    fun getAdActive() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getAdActive()
            if (result.status) {
                L.d("convert激活：${Gson().toJson(result)}")
            }
        }, {
            L.d(it)
        })
    }
}
