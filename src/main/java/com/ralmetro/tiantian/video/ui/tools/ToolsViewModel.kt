/*
 * Fetches the tool list and publishes it through toolsLiveData; a thrown error or a failed Result
 * leaves the LiveData unchanged.
 */
package com.ralmetro.tiantian.video.ui.tools

import androidx.lifecycle.MutableLiveData
import com.ralmetro.tiantian.video.net.ApiFactory
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ToolsEntity
import com.ralmetro.tiantian.video.net.model.toResult

class ToolsViewModel : BaseViewModel() {
    val toolsLiveData = MutableLiveData<List<ToolsEntity>>()

    fun loadTools() = launchOnUiTryCatch({
        val result = ApiFactory.apiService.getTools()
        result.toResult().onSuccess {
            // postValue hands the list to the main thread, so observers get it even if this block
            // runs off that thread.
            toolsLiveData.postValue(it)
        }
    }, {
    })


}
