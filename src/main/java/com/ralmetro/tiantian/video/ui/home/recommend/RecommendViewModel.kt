/*
 * Holds LiveData for the recommend home screen. Its only method with behaviour,
 * fetchHuaweiVipSwitch, loads one system-config entry and publishes it through huaweiVipSwitch.
 */
package com.ralmetro.tiantian.video.ui.home.recommend

import androidx.lifecycle.MutableLiveData
import com.ralmetro.tiantian.video.net.ApiFactory
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.CouponEntity
import com.ralmetro.tiantian.video.entity.ProductTypeEntity
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.entity.SysConfigMemberEntity
import com.example.base.utils.L

class RecommendViewModel : BaseViewModel() {

    val productTypes: MutableLiveData<List<ProductTypeEntity>> =
        MutableLiveData<List<ProductTypeEntity>>()
    val huaweiVipSwitch: MutableLiveData<SysConfigEntity> = MutableLiveData<SysConfigEntity>()
    val coupons: MutableLiveData<List<CouponEntity>> = MutableLiveData()
    val statusData: MutableLiveData<Any> = MutableLiveData()
    val sysConfig: MutableLiveData<SysConfigEntity> = MutableLiveData()
    val memberConfig: MutableLiveData<SysConfigMemberEntity> = MutableLiveData()


    /**
     * Runs inside launchOnUiTryCatch. The entry is posted only when result.status is true, so a
     * failed response leaves the previous value unchanged, and any thrown error is only logged.
     */
    fun fetchHuaweiVipSwitch() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(code = "huaweiVipSwitch")
            if (result.status) {
                huaweiVipSwitch.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }
}
