/*
 * Supplies pages for the circle list: the ListViewModel base passes paging params to requestApi,
 * which fetches articles and converts the response into a list result.
 */
package com.ralmetro.tiantian.video.ui.circle

import androidx.collection.ArrayMap
import com.ralmetro.tiantian.video.net.ApiFactory
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.ArticleEntity
import com.ralmetro.tiantian.video.net.model.toListResult

class CircleViewModel : ListViewModel<ArticleEntity>() {
    override suspend fun requestApi(params: ArrayMap<String, String>) =
            ApiFactory.apiService.articleInfo(params["pageNo"], params["pageSize"]).toListResult()
}
