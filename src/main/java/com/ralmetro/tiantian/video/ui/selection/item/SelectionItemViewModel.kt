/*
 * Feeds a list screen with fixed placeholder items instead of a network call, and never returns a
 * failure.
 */
package com.ralmetro.tiantian.video.ui.selection.item

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import kotlin.Result

class SelectionItemViewModel : ListViewModel<Any>() {

    /**
     * The map is ignored, and 0..12 is inclusive, so every call returns the same 13 items.
     */
    override suspend fun requestApi(map: ArrayMap<String, String>): Result<List<Any>> {
        // placeholder items, one per cell
        val result: List<Any> = (0..12).map { Unit }

        return Result.success(result)
    }
}
