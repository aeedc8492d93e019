/*
 * Supplies the paged task list to ListViewModel and sends retry requests. It shows a loading
 * dialog and dismisses it on both success and error. Success posts a signal on videoLiveData, and
 * failure shows the server message.
 */
package com.ralmetro.tiantian.video.ui.duplication

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.VideoFlowEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class DuplicationViewModel : ListViewModel<VideoFlowEntity>() {

    val videoLiveData = MutableLiveData<Any>()

    /**
     * The base class must put pageNo and pageSize into params; if either is missing, !! throws.
     */
    override suspend fun requestApi(params: ArrayMap<String, String>): Result<List<VideoFlowEntity>> {
        return ApiFactory.apiService.getVideoFlowList(
            params["pageNo"]!!,
            params["pageSize"]!!
        ).toListResult()
    }

    fun getDeDuplication(productId: String?,videoUrl: String?){
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String,String>()
            // A null id or URL throws here, before any request is sent.
            map["productId"] = productId!!
            map["url"] = videoUrl!!
            val result = ApiFactory.apiService.deDuplication(map)
            if (result.status) {
                // Posts a fresh object each time, so every success reaches the observer.
                videoLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
