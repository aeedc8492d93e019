/*
 * Supplies the product search list with thirteen Unit entries wrapped in a successful Result,
 * ignoring the request params entirely.
 */
package com.ralmetro.tiantian.video.ui.search.result.product

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel

class SearchProductViewModel : ListViewModel<Any>() {
    override suspend fun requestApi(params: ArrayMap<String, String>): Result<List<Any>> {
        // Placeholder list of 13 items
        val list = (0..12).map { Unit }
        return Result.success(list)
    }
}
