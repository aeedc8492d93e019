package com.ralmetro.tiantian.video.ui.circle

import androidx.collection.ArrayMap
import api.ApiClient
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.net.model.toListResult

class CircleViewModel : ListViewModel() {
    /**
     * Null pageNo or pageSize is passed on to the API as is.
     */
    override suspend fun fetchList(params: ArrayMap<String, String>) =
            ApiClient.api().getArticleList(params["pageNo"], params["pageSize"]).toListResult()
}
