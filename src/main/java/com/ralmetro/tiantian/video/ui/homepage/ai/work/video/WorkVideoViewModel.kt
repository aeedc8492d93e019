/*
 * Supplies list pages and deletes works for the video work fragment. requestApi takes the page
 * number and size from the base list's params and always sends type "0". deleteByTaskId shows a
 * loading dialog, sends id and taskId, and signals deleteLiveData or toasts the server message.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.video

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class WorkVideoViewModel : ListViewModel<WorkEntity>() {

    /**
     * Carries a fresh Any, and only the emission matters to observers.
     */
    val deleteLiveData = MutableLiveData<Any>()

    override suspend fun requestApi(params: ArrayMap<String, String>): Result<List<WorkEntity>> {
        // A missing key gives the text "null", because toString on null returns "null".
        val page: String = params["pageNo"].toString()
        val size: String = params["pageSize"].toString()
        val type: String = "0"
        return ApiFactory.apiService.workList(page, size, type).toListResult()
    }

    /**
     * @description 删除aiVideo
     *
     * @param id  aiVideoId
     * @param taskId  aiTaskId
     */
    fun deleteByTaskId(id: String, taskId: String) {
        this.showDialog()
        launchOnUiTryCatch(
            {
                val params: MutableMap<String, String> = HashMap<String, String>()
                params["id"] = id
                params["taskId"] = taskId
                val result = ApiFactory.apiService.deleteByTaskId(params)
                // postValue lets the signal be sent whether or not the block runs on the main
                // thread.
                if (result.status) {
                    deleteLiveData.postValue(Any())
                } else {
                    toast(result.message)
                }

                // The dialog is dismissed on both the success and failure status paths.
                dismissDialog()
            },
            {
                // A thrown error is only logged, and the dialog is still dismissed.
                L.d(it)
                dismissDialog()
            }
        )
    }
}
