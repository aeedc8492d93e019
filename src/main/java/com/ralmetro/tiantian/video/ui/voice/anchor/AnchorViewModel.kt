/*
 * Loads anchor scene types, anchors filtered by scene and gender, and one gender's collected
 * anchors from ApiFactory.apiService, and saves one anchor's collect status. Each method runs its
 * request through launchOnUiTryCatch and only logs any exception it catches. The three list
 * loaders post result.data to their own LiveData when status is true and toast result.message
 * otherwise.
 */
package com.ralmetro.tiantian.video.ui.voice.anchor

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.AnchorEntity
import com.ralmetro.tiantian.video.entity.ModelSceneEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class AnchorViewModel : BaseViewModel() {
    val anchorTypeListLiveData = MutableLiveData<List<ModelSceneEntity>>()
    val anchorListLiveData = MutableLiveData<List<AnchorEntity>>()
    val collectListLiveData = MutableLiveData<List<AnchorEntity>>()
    /**
     * Carries no data: a new Any() is posted after each successful save, so observers react to the
     * event rather than read a value.
     */
    val collectLiveData = MutableLiveData<Any>()

    fun getModelTypeList() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getModelSceneList()
            if (result.status) {
                anchorTypeListLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, { e ->
            L.d(e)
        })
    }

    fun getModelList(sceneId: String, gender: String) {
        launchOnUiTryCatch({
            // The last two arguments are always empty strings, so only sceneId and gender narrow
            // the list.
            val result = ApiFactory.apiService.getModelList(sceneId, gender, "", "")
            if (result.status) {
                anchorListLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, { e ->
            L.d(e)
        })
    }

    fun getModelCollectList(gender: String) {
        launchOnUiTryCatch({
            val map = HashMap<String, String>()

            val result = ApiFactory.apiService.getModelCollectList(gender)
            if (result.status) {
                collectListLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, { e ->
            L.d(e)
        })
    }

    fun saveModelCollect(modelId: String, collectStatus: Int) {
        // The dialog opened here is dismissed at the end of the request block and in the exception
        // handler.
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["collectStatus"] = collectStatus.toString()
            params["modelId"] = modelId

            val result = ApiFactory.apiService.saveModelCollect(params)
            if (result.status) {
                collectLiveData.postValue(Any())
            }
            // The message depends only on collectStatus: 0 picks the cancel text and any other
            // value picks the collect text, whatever result.status was.
            if (collectStatus == 0) {
                toast("取消收藏成功")
            } else {
                toast("收藏成功")
            }
            dismissDialog()
        }, { e ->
            L.d(e)
            dismissDialog()
        })
    }
}
