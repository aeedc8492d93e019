/*
 * Fetches system config entries and replacement titles from the API and publishes them through
 * LiveData for a screen to observe. Each request runs inside launchOnUiTryCatch, and exceptions
 * are only logged. A false status leaves the LiveData unchanged, and only changeText reports it,
 * through a toast.
 */
package com.ralmetro.tiantian.video.ui.duplication_preview

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.ExtraEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class DuplicationPreViewViewModel : BaseViewModel() {
    val titleListLiveData = MutableLiveData<List<ExtraEntity>>()
    /**
     * Both config fields hold SysConfigEntity, but they are filled from different sysConfig calls:
     * one with the default code, one with "shareQuestionTip".
     */
    val isTrialLiveData = MutableLiveData<SysConfigEntity>()
    val shareQuestionTipLiveData = MutableLiveData<SysConfigEntity>()
    fun getisTrial() {
        launchOnUiTryCatch(tryBlock = {
            val result = ApiFactory.apiService.sysConfig()
            if (result.status) {
                isTrialLiveData.postValue(result.data)
            }
        }, catchBlock = {
            L.d(it)

        })
    }

    fun getShareQuestionTip() {
        launchOnUiTryCatch(tryBlock = {
            val result = ApiFactory.apiService.sysConfig(code = "shareQuestionTip")
            if (result.status) {
                shareQuestionTipLiveData.postValue(result.data)
            }
        }, catchBlock = {
            L.d(it)

        })
    }

    fun changeText(productId: String) {
        showDialog()
        // The dialog shown above is dismissed in both the try and catch blocks. It therefore
        // closes after success, after a false status, or after a thrown error.
        launchOnUiTryCatch(tryBlock = {
            val result = ApiFactory.apiService.changeText(productId, "4")
            if (result.status) {
                titleListLiveData.postValue(result.data)
            } else toast(result.message)
            dismissDialog()
        }, catchBlock = {
            L.d(it)
            dismissDialog()
        })
    }
}
