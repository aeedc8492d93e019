/*
 * Fetches a product's details, its background music list and its title text options from the API
 * service, each keyed by productId, and publishes successful results on LiveData for observers.
 * Each fetch runs inside launchOnUiTryCatch. A false status shows the server message as a toast,
 * and a thrown error is only logged. The three calls do not depend on each other and can be made
 * in any order.
 */
package com.ralmetro.tiantian.video.ui.homepage.create

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ExtraEntity
import com.ralmetro.tiantian.video.entity.MusicEntity
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class CreateVideoViewModel : BaseViewModel() {
    val productLiveData = MutableLiveData<ProductEntity>()
    val musicListLiveData = MutableLiveData<List<MusicEntity>>()
    val titleListLiveData = MutableLiveData<List<ExtraEntity>>()

    /**
     * 商品信息
     */
    fun productInfo(productId: String) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getDetail(productId)
            if (result.status) {
                // postValue delivers the value on the main thread. When status is false, the
                // LiveData keeps whatever value it held before.
                productLiveData.postValue(result.data)
            } else toast(result.message)
        }, {
            // A thrown error only reaches the log, so observers receive nothing and the user sees
            // no message.
            L.d(it)
        })
    }

    /**
     * 背景音乐
     */
    fun musicList(productId: String) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getProductAnchorDubbing(productId)
            if (result.status) {
                musicListLiveData.postValue(result.data)
            } else toast(result.message)
        }, {
            L.d(it)
        })
    }

    /**
     * 标题文案
     */
    fun changeText(productId: String) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.changeText(productId, "4")
            if (result.status) {
                titleListLiveData.postValue(result.data)
            } else toast(result.message)
        }, {
            L.d(it)
        })
    }
}
