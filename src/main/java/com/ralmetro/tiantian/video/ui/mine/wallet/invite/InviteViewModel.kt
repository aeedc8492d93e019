/*
 * Requests one page of invited users from fansList using the params the fragment filled. days may
 * be null, but pageNo, pageSize, startTime and endTime must be present or the !! throws.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.invite

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.FansEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class InviteViewModel : ListViewModel<FansEntity>() {

    override suspend fun requestApi(params: ArrayMap<String, String>) =
        ApiFactory.apiService.fansList(
            params["days"],
            params["pageNo"]!!,
            params["pageSize"]!!,
            params["startTime"]!!,
            params["endTime"]!!
        ).toListResult()

}
