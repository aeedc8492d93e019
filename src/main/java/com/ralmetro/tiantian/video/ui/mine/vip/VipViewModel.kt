/*
 * Backs a VIP purchase screen by fetching meal plans, payment methods, coupons and the member
 * list, creating orders and requesting Alipay or WeChat payment data, and posting each success
 * result to its own LiveData. Most requests show the server message as a toast when the response
 * status is false. aliPay and wxPay take a paySn, which is the kind of value createOrder publishes
 * through paySnLiveData. A separate coroutine loop turns an end timestamp into a days, hours,
 * minutes and seconds StateFlow once per second until the end time passes or the ViewModel is
 * cleared.
 */
package com.ralmetro.tiantian.video.ui.mine.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.CouponEntity
import com.ralmetro.tiantian.video.entity.CreateOrderEntity
import com.ralmetro.tiantian.video.entity.MealEntity
import com.ralmetro.tiantian.video.entity.PaymentEntity
import com.ralmetro.tiantian.video.entity.TimeRemaining
import com.ralmetro.tiantian.video.entity.VipMemberEntity
import com.ralmetro.tiantian.video.entity.WeChatEntity
import com.ralmetro.tiantian.video.net.ApiFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VipViewModel : BaseViewModel() {
    val mealListLiveData = MutableLiveData<List<MealEntity>>()

    fun mealList() {
        showDialog()
        // Both lambdas call dismissDialog, so the dialog opened by showDialog is closed whether
        // the first lambda finishes or the second one runs.
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.mealList()
            if (response.status) {
                mealListLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    val paySnLiveData = MutableLiveData<CreateOrderEntity>()
    val noSuperiorLiveData = MutableLiveData<Any>()

    fun createOrder(id: String, couponId: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["vipMealId"] = id
            params["couponId"] = couponId
            val response = ApiFactory.apiService.createOrder(params)
            if (response.status) {
                paySnLiveData.postValue(response.data)
            } else {
                // This one server code is kept out of the toast path and posts a bare signal
                // instead; observers react to the emission itself, because the Any payload carries
                // nothing.
                if (response.code == 5001) {
                    noSuperiorLiveData.postValue(Any())
                } else {
                    toast(response.message)
                }
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    val paymentLiveData = MutableLiveData<List<PaymentEntity>>()

    fun paymentList() {
        showDialog()
        launchOnUiTryCatch({
            // The payment list is always requested with the fixed "app" argument.
            val response = ApiFactory.apiService.paymentList("app")
            if (response.status) {
                paymentLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * Alipay data arrives as a plain String, while WeChat data arrives as a WeChatEntity.
     */
    val aliPayLiveData = MutableLiveData<String>()

    fun aliPay(paySn: String, paymentCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["paySn"] = paySn
            params["paymentCode"] = paymentCode
            val response = ApiFactory.apiService.aliPay(params)
            if (response.status) {
                aliPayLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    val wxPayLiveData = MutableLiveData<WeChatEntity>()

    fun wxPay(paySn: String, paymentCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["paySn"] = paySn
            params["paymentCode"] = paymentCode
            val response = ApiFactory.apiService.wxPay(params)
            if (response.status) {
                wxPayLiveData.postValue(response.data)
            } else {
                toast(response.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    val vipMemberListLiveData = MutableLiveData<List<VipMemberEntity>>()

    /**
     * Runs without a loading dialog, and a false status or a call to the second lambda posts
     * nothing, so observers just keep their last value.
     */
    fun getVipMemberList() {
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.getVipMemberList()
            if (response.status) {
                vipMemberListLiveData.postValue(response.data)
            }
        }, {
            L.d(it)
        })
    }

    val couponListLiveData = MutableLiveData<List<CouponEntity>>()
    /**
     * Filled by initCoupon, while couponListLiveData is filled by getCoupon for a single meal id.
     */
    val couponLiveData = MutableLiveData<List<CouponEntity>>()
    /**
     * Posted both on a false status and from initCoupon's second lambda, so one observer handles
     * both failure paths.
     */
    val couponFaildLiveData = MutableLiveData<Any>()

    fun initCoupon() {
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.initCoupon()
            if (response.status) {
                couponLiveData.postValue(response.data)
            } else {
                couponFaildLiveData.postValue(Any())
            }
        }, {
            L.d(it)
            couponFaildLiveData.postValue(Any())
        })
    }
    fun getCoupon(vipMealId: String) {
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.couponList(vipMealId)
            if (response.status) {
                couponListLiveData.postValue(response.data)
            }
        }, {
            L.d(it)
        })
    }


    /**
     * Holds the single running countdown loop so it can be cancelled before a new one starts.
     */
    private var countdownJob: Job? = null

    /**
     * Starts at zero, so collectors see a zero value before any countdown has run.
     */
    private val _countdownState = MutableStateFlow(TimeRemaining.zero())
    val countdownState: StateFlow<TimeRemaining> = _countdownState


    fun startCountdown(endTimestamp: Long) {
        // Cancelling first keeps repeated calls from running two loops that would both write the
        // same state.
        stopCountdown()
        countdownJob = viewModelScope.launch {
            // The first update runs at once; the loop ends only when its job is cancelled.
            while (true) {
                updateTimeRemaining(endTimestamp)
                delay(1000) // 每秒更新一次
            }
        }
    }

    fun stopCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    private fun updateTimeRemaining(endTimestamp: Long) {
        val currentTime = System.currentTimeMillis()
        // endTimestamp is in seconds and is scaled to milliseconds to match currentTimeMillis.
        val remainingMillis = endTimestamp * 1000 - currentTime

        if (remainingMillis <= 0) {
            _countdownState.value = TimeRemaining.zero()
            // This cancels the loop's own job, and the cancellation takes effect at its next delay
            // call.
            stopCountdown()
            return
        }

        // For example, 90,061,000 ms remaining gives 1 day, 1 hour, 1 minute and 1 second.
        val days = (remainingMillis / (24 * 60 * 60 * 1000)).toInt()
        val hours = ((remainingMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)).toInt()
        val minutes = ((remainingMillis % (60 * 60 * 1000)) / (60 * 1000)).toInt()
        val seconds = ((remainingMillis % (60 * 1000)) / 1000).toInt()

        _countdownState.value = TimeRemaining(days, hours, minutes, seconds)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown loop and clears its job reference when the ViewModel is cleared.
        stopCountdown()
    }
}
