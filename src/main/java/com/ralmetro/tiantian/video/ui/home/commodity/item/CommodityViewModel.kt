/*
 * Supplies product pages to a list screen through the ListViewModel base, and holds two LiveData
 * streams that the fragment observes to choose which dialog to show after a product tap.
 */
package com.ralmetro.tiantian.video.ui.home.commodity.item

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.ralmetro.tiantian.video.net.ApiFactory
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.ProductEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.net.model.toListResult

class CommodityViewModel : ListViewModel<ProductEntity>() {
    /**
     * The fragment's observer reads this value and opens either a compose dialog or a download
     * dialog.
     */
    val videoAudioData = MutableLiveData<VideoAndAudioEndity>()
    /**
     * The fragment's observer reads this value and shows either the tip dialog or the VIP dialog.
     */
    val sysConfigData = MutableLiveData<SysConfigEntity>()


    /**
     * Forwards the paging keys and the keys set in fillRequestParams; a missing filter key is passed as
     * null.
     */
    override suspend fun requestApi(map: ArrayMap<String, String>): Result<List<ProductEntity>> {
        // pageNo and pageSize must be in the map, or the !! throws before any request is made.
        return ApiFactory.apiService.productList(
            map["pageNo"]!!,
            map["pageSize"]!!,
            map["productTypeId"],
            recommend = map["recommend"])
        .toListResult()
    }
}
