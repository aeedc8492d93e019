/*
 * Loads and deletes composed voice records through ApiFactory.apiService. A progress dialog is
 * shown for each request and hidden on success, on failure status or on a thrown error. Results
 * reach the fragment only through the two LiveData fields.
 */
package com.ralmetro.tiantian.video.ui.voice.record

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ComposeVoiceEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class ComposeRecordViewModel : BaseViewModel() {

    val composeListLiveData = MutableLiveData<List<ComposeVoiceEntity>>()
    val deleteLiveData = MutableLiveData<Any>()

    fun composeVoiceList() {
        showDialog()
        // The first block runs the request and the second runs if it throws, which is why
        // dismissDialog appears in both.
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.composeVoiceList()
            if (result.status) {
                composeListLiveData.postValue(result.data)
            } else {
                // On a false status the message is toasted and no list is posted, so the screen
                // keeps its previous data.
                toast(result.message)
            }
            dismissDialog()

        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun deleteVoiceRecord(
        recordId: String,
    ) {
        showDialog()
        launchOnUiTryCatch({
            // The record id is sent in a map under the key "id".
            val data = HashMap<String, String>().apply {
                put("id", recordId)
            }
            val result = ApiFactory.apiService.deleteVoiceRecord(
                data
            )
            if (result.status) {
                // A fresh Any is posted purely as a signal, and the fragment's observer responds
                // by reloading the list.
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
