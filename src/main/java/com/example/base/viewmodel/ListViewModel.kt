/*
 * Paged list ViewModel: refresh restarts at page 1 and loadMore requests the current page. Each
 * request writes pageNo and pageSize into the shared params map, calls the subclass's requestApi,
 * and posts the Result, or a caught exception as a failure, to pageLiveData.
 */
package com.example.base.viewmodel

import androidx.collection.ArrayMap
import com.example.base.livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import retrofit2.http.Body

abstract class ListViewModel<T> : BaseViewModel() {
    private var job: Job? = null

    // 列表数据
    val list: MutableList<T> = ArrayList()

    // 搜索参数
    val params = ArrayMap<String, String>()

    // 当前页数
    private var _pageIndex = 1
    val pageIndex get() = _pageIndex

    // 每页条数
    val pageCount = 20

    // 分页请求统一处理
    val pageLiveData: SingleLiveEvent<Result<List<T>>> = SingleLiveEvent()

    fun refresh() {
        _pageIndex = 1
        request()
    }

    fun loadMore() {
        request()
    }

    abstract suspend fun requestApi(@Body params: ArrayMap<String, String>): Result<List<T>>

    private fun request() {
        params["pageNo"] = pageIndex.toString()
        params["pageSize"] = pageCount.toString()
        // Cancelling the earlier job keeps a slow older request from posting its page after a
        // newer one.
        job?.cancel()
        job = launchOnUiTryCatch({
            val result = requestApi(params)
            // Observers see the page that was loaded (1 after a refresh, so it replaces the list).
            pageLiveData.value = result
            if (result.isSuccess) {
                // Only success advances the page: refresh loads page 1 and leaves pageIndex at 2
                // for the next loadMore. On failure the index stays, so loadMore retries the same
                // page.
                _pageIndex++
            }
        }, {
            pageLiveData.value = Result.failure(it)
        })
    }
}
