package com.ralmetro.tiantian.video.ui.home.recommend.item

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import api.apiService
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.net.model.toListResult
import util.AppLogger

class RecommendItemViewModel : ListViewModel() {

    val videoAudioData: MutableLiveData<VideoAndAudioEndity> = MutableLiveData()
    val sysConfigData: MutableLiveData<SysConfigEntity> = MutableLiveData()

    override suspend fun fetchPage(params: ArrayMap<String, String>) =
        apiService().productRecommendList(
            pageNo = params["pageNo"], pageSize = params["pageSize"],
            productTypeId = params["productTypeId"], day = params["day"]
        ).toListResult()

    /**
     * Loads the huaweiVipSwitch config. The fragment decides from sysConfigData whether to show
     * the tip before the VIP dialog.
     */
    fun claimTrial() {
        launch({
            val result = apiService().sysConfig(name = "huaweiVipSwitch")
            if (result.status) {
                sysConfigData.postValue(result.data)
            }
        }, {
            AppLogger.log(it)
        })
    }

    /**
     * Loading is hidden on both the success and failure paths. A false status posts nothing, so no
     * dialog opens.
     */
    fun purchaseProduct(productId: String) {
        showLoading()
        launch({
            val result = apiService().videoAndAudio(productId)
            hideLoading()
            if (result.status) {
                videoAudioData.postValue(result.data)
            }
        }, {
            hideLoading()
        })
    }

}
