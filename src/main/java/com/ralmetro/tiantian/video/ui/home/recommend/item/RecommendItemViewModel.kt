/*
 * Supplies paged product data and two item actions for the recommend list. requestApi turns the
 * paging params into a productList call, while claimTrial and purchaseProduct post their results
 * to LiveData that the fragment observes.
 */
package com.ralmetro.tiantian.video.ui.home.recommend.item

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.ralmetro.tiantian.video.net.ApiFactory
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.net.model.toListResult
import com.example.base.utils.L

class RecommendItemViewModel : ListViewModel<ProductEntity>() {

    val videoAudioData: MutableLiveData<VideoAndAudioEndity> = MutableLiveData()
    val sysConfigData: MutableLiveData<SysConfigEntity> = MutableLiveData()

    /**
     * pageNo and pageSize must be present in params, or the !! throws. productTypeId and day are
     * optional and pass through as null when absent, with day sent as days.
     */
    override suspend fun requestApi(params: ArrayMap<String, String>) =
        ApiFactory.apiService.productList(
            pageNo = params["pageNo"]!!, pageSize = params["pageSize"]!!,
            productTypeId = params["productTypeId"], days = params["day"]
        ).toListResult()

    fun claimTrial() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(code = "huaweiVipSwitch")
            if (result.status) {
                sysConfigData.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * The loading dialog is dismissed on both the success path and the error path, so it never
     * outlives the request. videoAudioData is posted only when status is true.
     */
    fun purchaseProduct(productId: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.videoAndAudio(productId)
            dismissDialog()
            if (result.status) {
                videoAudioData.postValue(result.data)
            }
        }, {
            dismissDialog()
        })
    }

}
