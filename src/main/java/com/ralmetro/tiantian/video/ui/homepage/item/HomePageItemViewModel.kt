/*
 * Supplies HomePageItemFragment with paged product lists and with per-product video and audio
 * data. videoAndAudio shows a loading dialog, then posts the data to composeLiveData on success or
 * toasts the server message otherwise.
 */
package com.ralmetro.tiantian.video.ui.homepage.item

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class HomePageItemViewModel: ListViewModel<ProductEntity>() {
    /**
     * pageNo and pageSize must be in params or the assertions throw; productTypeId and day may be
     * absent.
     */
    override suspend fun requestApi(params: ArrayMap<String, String>) =
        ApiFactory.apiService.productList(params["pageNo"]!!,params["pageSize"]!!,params["productTypeId"],days = params["day"])
            .toListResult()

    val composeLiveData = MutableLiveData<VideoAndAudioEndity>()
    fun videoAndAudio(productId:String) {
        showDialog()
        launchOnUiTryCatch (
            {
                val result = ApiFactory.apiService.videoAndAudio(productId)
                if (result.status) {
                    composeLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
                // Dismissed on the success path and again in the error handler, so the dialog
                // closes whether the call returns or throws.
                dismissDialog()
            },{
                dismissDialog()
                L.d(it)
            }
        )
    }

}
