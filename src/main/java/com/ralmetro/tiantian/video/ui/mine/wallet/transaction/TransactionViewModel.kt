/*
 * Feeds pages of withdrawal records to the generic list model by calling the withdraw-log API and
 * converting the response with toListResult.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet.transaction

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.ralmetro.tiantian.video.entity.WithdrawalRecordEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.toListResult

class TransactionViewModel : ListViewModel<WithdrawalRecordEntity>() {

    /**
     * Both pageNo and pageSize must be present in params, because a missing key makes the !!
     * operator throw a NullPointerException.
     */
    override suspend fun requestApi(params: ArrayMap<String, String>) =
        ApiFactory.apiService.getWithdrawLog(params["pageNo"]!!, params["pageSize"]!!)
            .toListResult()
}
