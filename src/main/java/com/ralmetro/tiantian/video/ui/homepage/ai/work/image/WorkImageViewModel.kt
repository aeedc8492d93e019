/*
 * Loads the user's works page by page for a list screen and deletes a single work. requestApi
 * takes the paging values that the ListViewModel base puts in params and returns the converted
 * list result. deleteByTaskId shows a dialog while the request runs. On success it signals
 * deleteLiveData so the screen can react; otherwise it toasts the server message. The dialog is
 * dismissed on every path.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.work.image

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.example.base.extensions.toast
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class WorkImageViewModel : ListViewModel<WorkEntity>() {

    /**
     * 删除LiveData
     */
    val deleteLiveData = MutableLiveData<Any>()


    override suspend fun requestApi(params: ArrayMap<String, String>): Result<List<WorkEntity>> {
        // A missing key becomes the string "null" because Kotlin's toString on a null value
        // returns it.
        val pageNo = params["pageNo"].toString()
        val pageSize = params["pageSize"].toString()
        // The fixed third argument "1" is sent with every page request.
        return ApiFactory.apiService.workList(pageNo, pageSize, "1")
            .toListResult()
    }

    /**
     * 删除
     */
    fun deleteByTaskId(id: String, taskId: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["id"] = id
            params["taskId"] = taskId

            val resultData = ApiFactory.apiService.deleteByTaskId(params)
            if (resultData.status) {
                // A fresh Any is posted because observers only need to know that a delete
                // succeeded; postValue delivers it on the main thread.
                deleteLiveData.postValue(Any())
            } else {
                toast(resultData.message)
            }
            dismissDialog()
        }, {
            // Failures are only logged, and the user sees no message.
            L.d(it)
            dismissDialog()
        })
    }
}
