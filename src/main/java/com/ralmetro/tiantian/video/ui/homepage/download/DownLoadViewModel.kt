/*
 * Backs the material download screen. It loads material types and their materials, checks whether
 * the member may batch-download, and records which materials were downloaded. Every call shows the
 * loading dialog, runs in launchOnUiTryCatch, posts to a LiveData on success, and dismisses the
 * dialog on both the result path and the exception path. checkPermission splits failures into two
 * outcomes, so a failure with code 7 can be handled apart from the others.
 */
package com.ralmetro.tiantian.video.ui.homepage.download

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralmetro.tiantian.video.entity.CheckMemberEntity
import com.ralmetro.tiantian.video.entity.ProductLensEntity
import com.ralmetro.tiantian.video.entity.ProductLensTypeEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class DownLoadViewModel : BaseViewModel() {

    val productLensLiveData = MutableLiveData<List<ProductLensTypeEntity>>()
    val productMaterialLiveData = MutableLiveData<List<ProductLensEntity>>()
    /**
     * Carries no payload; an emission only signals that the log was saved.
     */
    val saveMemberLogLiveData = MutableLiveData<Any>()
    val checkVipLiveData = MutableLiveData<CheckMemberEntity>()
    /**
     * Receives a placeholder Any() only when the permission check fails with code 7. Any other
     * failure just shows a toast.
     */
    val checkfailureVipFLiveData = MutableLiveData<Any>()

    /*素材分类*/
    fun productLensType(productId: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.productLensType(productId)
            if (result.status) {
                productLensLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /*分类下的素材*/
    fun productMaterialList(productId: String, typeId: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.productMaterialList(productId, typeId)
            if (result.status) {
                productMaterialLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /*批量下载素材权限*/
    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch({
            // The feature key "oneKeyDownload" is the same value that saveMemberOperateLog later
            // sends as sysType.
            val result = ApiFactory.apiService.checkPermission("oneKeyDownload")
            if (result.status) {
                // On success the CheckMemberEntity is posted as returned. This ViewModel does not
                // inspect it.
                checkVipLiveData.postValue(result.data)
            } else {
                if (result.code == 7) {
                    checkfailureVipFLiveData.postValue(Any())
                } else {
                    toast(result.message)
                }
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /*保存下载记录*/
    fun saveMemberOperateLog(productId: String, list: MutableList<ProductLensEntity>) {
        showDialog()
        launchOnUiTryCatch({
            val materialIds = JsonArray()
            // The ids are added in list order. An empty list still sends an empty materialIds
            // array rather than leaving the field out.
            list.forEach { materialIds.add(it.id) }
            val jsonObject = JsonObject()
            jsonObject.addProperty("productId", productId)
            jsonObject.add("materialIds", materialIds)
            jsonObject.addProperty("sysType", "oneKeyDownload")
            // The body holds productId, the materialIds array and the fixed sysType, serialized as
            // a JSON string.
            val result = ApiFactory.apiService.saveMemberOperateLog(jsonObject.toString().toRequestBody())
            if (result.status) {
                saveMemberLogLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
