/*
 * Supplies the list base class with one page of points entries. It reads paging and filter values
 * from the params map and passes them as strings to the points-log API, then converts the response
 * into a list result.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.purchase.points

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.PointsEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class PointsDetailViewModel : ListViewModel<PointsEntity>() {

    override suspend fun requestApi(params: ArrayMap<String, String>): Result<List<PointsEntity>> {
        // Every value goes through toString, so a key absent from the map is sent as the text
        // "null" rather than omitted.
        return ApiFactory.apiService.pointsLogList(
            params["pageNo"].toString(),
            params["pageSize"].toString(),
            params["startTime"].toString(),
            params["endTime"].toString(),
            params["type"].toString(),
        ).toListResult()
    }

}
