/*
 * Backs a purchase screen: each method calls one backend endpoint and publishes a successful
 * result through its own LiveData for the view to observe. Every method except getPointsMemberList
 * shows a loading dialog first and dismisses it on both the success and the exception path. A
 * failed status toasts the server message, except in getPointsMemberList, which ignores it, and
 * createOrder, which routes code 5001 to a separate signal. aliPay and wxPay build the same
 * two-key request and differ only in endpoint and result type.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.purchase

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.CreateOrderEntity
import com.ralmetro.tiantian.video.entity.MealEntity
import com.ralmetro.tiantian.video.entity.PaymentEntity
import com.ralmetro.tiantian.video.entity.VipMemberEntity
import com.ralmetro.tiantian.video.entity.WeChatEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.net.model.HttpBaseResult

class PurchaseViewModel : BaseViewModel() {

    val mealListLiveData = MutableLiveData<List<MealEntity>>()
    val paymentLiveData = MutableLiveData<List<PaymentEntity>>()
    val aliPayLiveData = MutableLiveData<String>()
    val wxPayLiveData = MutableLiveData<WeChatEntity>()
    val paySnLiveData = MutableLiveData<CreateOrderEntity>()
    /**
     * Carries no data: createOrder posts a fresh Any() here only on code 5001, so observers react
     * to the event itself.
     */
    val noSuperiorLiveData = MutableLiveData<Any>()
    val vipMemberListLiveData = MutableLiveData<List<VipMemberEntity>>()

    fun mealList() {
        showDialog()
        launchOnUiTryCatch(
            {
                val res: HttpBaseResult<List<MealEntity>> = ApiFactory.apiService.mealList(
                    2
                )
                // On a false status nothing is posted, so observers keep whatever list they last
                // received.
                if (res.status) {
                    // postValue hands the value to the main thread whatever dispatcher the block
                    // runs on.
                    mealListLiveData.postValue(res.data)
                } else {
                    toast(res.message)
                }
                // Reached after either branch; if the request throws, the error lambda below
                // closes the dialog instead.
                dismissDialog()
            }, {
                dismissDialog()
                L.d(it)
            }
        )
    }

    // 积分会员列表
    fun getPointsMemberList() {
        // No dialog here, and a false status is dropped silently, so the caller sees no feedback
        // on failure.
        launchOnUiTryCatch(
            {
                val res: HttpBaseResult<List<VipMemberEntity>> =
                    ApiFactory.apiService.getPointsMemberList()
                if (res.status) {
                    vipMemberListLiveData.postValue(res.data)
                }
            }, {
                L.d(it)
            }
        )
    }

    fun createOrder(id: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                // The request body is a single-entry map keyed "vipMealId" holding the given id.
                val map = HashMap<String, String>()
                map["vipMealId"] = id
                val res: HttpBaseResult<CreateOrderEntity> =
                    ApiFactory.apiService.createOrder(map)
                if (res.status) {
                    paySnLiveData.postValue(res.data)
                } else if (res.code == 5001) {
                    noSuperiorLiveData.postValue(Any())
                } else {
                    toast(res.message)
                }
                dismissDialog()
            }, {
                dismissDialog()
                L.d(it)
            }
        )
    }

    fun paymentList() {
        showDialog()
        launchOnUiTryCatch(
            {
                val res: HttpBaseResult<List<PaymentEntity>> =
                    ApiFactory.apiService.paymentList("app")
                if (res.status) {
                    paymentLiveData.postValue(res.data)
                } else {
                    toast(res.message)
                }
                dismissDialog()
            }, {
                dismissDialog()
                L.d(it)
            }
        )
    }

    fun aliPay(paySn: String, paymentCode: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                val map = HashMap<String, String>()
                map["paySn"] = paySn
                map["paymentCode"] = paymentCode
                // The data type is nullable, so aliPayLiveData can receive null even when the
                // status is true.
                val res: HttpBaseResult<String?> =
                    ApiFactory.apiService.aliPay(map)
                if (res.status) {
                    aliPayLiveData.postValue(res.data)
                } else {
                    toast(res.message)
                }
                dismissDialog()
            }, {
                dismissDialog()
                L.d(it)
            }
        )
    }

    fun wxPay(paySn: String, paymentCode: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                // Same "paySn" and "paymentCode" keys as aliPay; the result is a WeChatEntity
                // instead of a string.
                val map = HashMap<String, String>()
                map["paySn"] = paySn
                map["paymentCode"] = paymentCode
                val res: HttpBaseResult<WeChatEntity> =
                    ApiFactory.apiService.wxPay(map)
                if (res.status) {
                    wxPayLiveData.postValue(res.data)
                } else {
                    toast(res.message)
                }
                dismissDialog()
            }, {
                dismissDialog()
                L.d(it)
            }
        )
    }
}
