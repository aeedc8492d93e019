/*
 * Requests one page of income records from getIncomeDetail with the fragment's params. pageNo,
 * pageSize, startTime and endTime must all be present, because the !! throws on a missing key.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.profit

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.ProfitEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class ProfitViewModel : ListViewModel<ProfitEntity>() {

    override suspend fun requestApi(params: ArrayMap<String, String>) =
        ApiFactory.apiService.getIncomeDetail(
            params["pageNo"]!!,
            params["pageSize"]!!,
            params["startTime"]!!,
            params["endTime"]!!
        ).toListResult()

}
