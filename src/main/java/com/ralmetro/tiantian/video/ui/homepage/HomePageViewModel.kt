/*
 * A view model fetches product types, banners and two config entries from ApiFactory.apiService,
 * each call in its own launchOnUiTryCatch block, and posts only successful results to the LiveData
 * fields the UI observes. The calls share no state and can run in any order. Only productType
 * shows a progress dialog and toasts the server message when status is false.
 */
package com.ralmetro.tiantian.video.ui.homepage

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.BannerEntity
import com.ralmetro.tiantian.video.entity.ProductTypeEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.SysConfigMemberEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class HomePageViewModel : BaseViewModel() {

    /**
     * The list here starts with a local "全部" entry with id 0, followed by the server's types.
     */
    val productListLiveData = MutableLiveData<MutableList<ProductTypeEntity>>()
    val bannerListLiveData = MutableLiveData<List<BannerEntity>>()
    val isAuditingLiveData = MutableLiveData<SysConfigEntity>()
    val videoDuplicationLiveData = MutableLiveData<SysConfigMemberEntity>()

    fun productType() {
        showDialog()
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.productType()
                if (result.status) {
                    val list = mutableListOf<ProductTypeEntity>()
                    val entity = ProductTypeEntity()
                    entity.id = 0
                    entity.typeName = "全部"
                    list.addAll(result.data)
                    // The local entry is inserted at index 0 after the server data, so three
                    // server types become a list of four.
                    list.add(0, entity)
                    productListLiveData.postValue(list)
                } else toast(result.message)
                // This runs after both branches above, and the error block below also dismisses,
                // so the dialog closes on every path.
                dismissDialog()
            },
            {
                dismissDialog()
                L.d(it)
            }
        )
    }

    fun getBannerList() {
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.getBannerList()
                // When status is false nothing is posted, and observers keep the previous value.
                if (result.status) bannerListLiveData.postValue(result.data)
            },
            {
                L.d(it)
            }
        )
    }

    fun isAuditing() {
        launchOnUiTryCatch(
            {
                // The whole config entity for this code is posted, not just a flag.
                val result = ApiFactory.apiService.sysConfig(code = "huaweiVipSwitch")
                if (result.status) isAuditingLiveData.postValue(result.data)
            },
            {
                L.d(it)
            }
        )
    }

    /*获取视频去重配置*/
    fun getSysConfigMember() {
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.getSysConfigMember("videoCut")
                if (result.status) videoDuplicationLiveData.postValue(result.data)
            },
            {
                L.d(it)
            }
        )
    }
}
