/*
 * Supplies the paged list for a search results screen by taking the paging keys and search name
 * from the ListViewModel request map, querying the product list endpoint with them and turning the
 * response into a list Result.
 */
package com.ralmetro.tiantian.video.ui.search.result.video

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.ralmetro.tiantian.video.net.ApiFactory
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.VideoAndAudioEndity
import com.ralmetro.tiantian.video.net.model.toListResult

class SearchVideoViewModel : ListViewModel<Any>() {

    val videoLiveData = MutableLiveData<VideoAndAudioEndity>()
    val sysConfigLiveData = MutableLiveData<SysConfigEntity>()
    /**
     * Reads the pageNo, pageSize and name keys; a missing name is passed on as null.
     */
    override suspend fun requestApi(map: ArrayMap<String, String>): Result<List<Any>> {
        // The non-null assertions throw a NullPointerException before any request is sent if
        // pageNo or pageSize is absent, so the caller must always put both keys in the map.
        val result = ApiFactory.apiService.productList(map["pageNo"]!!, map["pageSize"]!!, name = map["name"])
        return result.toListResult()
    }
}
