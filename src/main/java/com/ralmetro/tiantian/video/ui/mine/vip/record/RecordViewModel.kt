/*
 * Loads the VIP purchase log from the API service behind a loading dialog. On success it publishes
 * the list to the observing fragment; otherwise it toasts the server message.
 */
package com.ralmetro.tiantian.video.ui.mine.vip.record

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.VipBuyLogEntity
import com.ralmetro.tiantian.video.net.ApiFactory

/**
 * 功能 VIP购买记录
 */
class RecordViewModel : BaseViewModel() {

    val vipBuyLogLiveData = MutableLiveData<List<VipBuyLogEntity>>()

    fun vipBuyLog() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.vipBuyLog()
            if (result.status) {
                // postValue may be called off the main thread. A failed status posts nothing, so
                // observers keep the previous list.
                vipBuyLogLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            // Exceptions also close the dialog, then are only logged.
            dismissDialog()
            L.d(it)
        })
    }
}
