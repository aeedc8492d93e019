/*
 * Serves paged product search results and, for one chosen product, loads its video and audio data.
 * The list base class drives paging through requestApi, passing a parameter map. videoAndAudio
 * shows a loading dialog, posts the result to composeLiveData on success, shows a toast with the
 * server message on failure, and closes the dialog on every path.
 */
package com.ralmetro.tiantian.video.ui.search.result

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class SearchResultNewViewModel : ListViewModel<ProductEntity>() {

    val composeLiveData = MutableLiveData<VideoAndAudioEndity>()

    /**
     * The casts on "pageNo" and "pageSize" throw if either key is missing, while "name" may be
     * absent and then goes through as null.
     */
    override suspend fun requestApi(params: ArrayMap<String, String>) =
        ApiFactory.apiService.productList(
            params["pageNo"] as String,
            params["pageSize"] as String,
            name = params["name"]
        ).toListResult()

    /**
     * 查询视频音频
     */
    fun videoAndAudio(productId: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.videoAndAudio(productId)
            if (result.status) {
                composeLiveData.postValue(result.data)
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
