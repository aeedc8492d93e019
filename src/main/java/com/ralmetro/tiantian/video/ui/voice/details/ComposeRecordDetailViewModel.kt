package com.ralmetro.tiantian.video.ui.voice.details

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.net.ApiFactory

class ComposeRecordDetailViewModel : BaseViewModel() {

    val deleteLiveData = MutableLiveData<Any>()

    /**
     * 删除配音记录
     */
    fun deleteVoiceRecord(recordId: String) {
        showDialog()
        launchOnUiTryCatch({
            val data = HashMap<String, String>().apply {
                put("id", recordId)
            }
            val result = ApiFactory.apiService.deleteVoiceRecord(data)
            if (result.status) {
                deleteLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
