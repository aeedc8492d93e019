/*
 * Requests system configuration from ApiFactory.apiService.sysConfig and passes the results to
 * observers through LiveData. Each method sends either a numeric value or a fixed code, and runs
 * the call through launchOnUiTryCatch. On success it posts the value or result.data. When the
 * status is false, most methods toast the server message. Only sysConfig and
 * getCustomerServiceConfig open the loading dialog with showDialog.
 */
package com.ralmetro.tiantian.video.ui.mine

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.SysConfigEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class MineViewModel: BaseViewModel() {
    /**
     * Carries back the same Int that was passed to sysConfig, posted only when the server reports
     * success, so observers learn which value was accepted.
     */
    val sysconfigLiveData = MutableLiveData<Int>()
    val customerServiceLiveData = MutableLiveData<SysConfigEntity>()
    val customerServiceSwitchLiveData = MutableLiveData<SysConfigEntity>()
    val wxCustomerServiceSwitchLiveData = MutableLiveData<SysConfigEntity>()
    /**
     * Receives a fresh Object() whenever the customer-service lookup fails, by a false status or
     * by an exception; observers react to the event, not the payload.
     */
    val customerServiceFieldLiveData = MutableLiveData<Any>()
    fun sysConfig(value: Int) {
        showDialog()
        // dismissDialog runs on both the try path and the catch path, so the dialog opened by
        // showDialog closes whichever way the request ends.
        launchOnUiTryCatch(
            tryBlock = {
                val result = ApiFactory.apiService.sysConfig(value.toString())
                if (result.status) {
                    sysconfigLiveData.postValue(value)
                } else {
                    toast(result.message)
                }
                dismissDialog()
            },
            catchBlock = {
                L.d(it)
                dismissDialog()
            }
        )
    }

    fun getCustomerServiceConfig() {
        showDialog()
        launchOnUiTryCatch(
            tryBlock = {
                val result = ApiFactory.apiService.sysConfig(code = "CustomerService")
                if (result.status) {
                    customerServiceLiveData.postValue(result.data)
                } else {
                    // Unlike the other methods, this one reports failure through LiveData instead
                    // of a toast, so the screen can handle a missing config itself.
                    customerServiceFieldLiveData.postValue(Object())
                }
                dismissDialog()
            },
            catchBlock = {
                L.d(it)
                customerServiceFieldLiveData.postValue(Object())
                dismissDialog()
            }
        )
    }


    fun customerServiceSwitch() {
        // There is no showDialog here, so the request runs without the loading dialog. Success
        // posts result.data and a false status toasts the server message.
        launchOnUiTryCatch(
            tryBlock = {
                val result = ApiFactory.apiService.sysConfig(code = "CustomerServiceSwitch")
                if (result.status) {
                    customerServiceSwitchLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
            },
            catchBlock = {
                L.d(it)
                dismissDialog()
            }
        )
    }

    /**
     * 微信客服切换
     */
    fun wxCustomerServiceSwitch() {
        launchOnUiTryCatch(
            tryBlock = {
                val result = ApiFactory.apiService.sysConfig(code = "WxCustomerServiceSwitch")
                if (result.status) {
                    wxCustomerServiceSwitchLiveData.postValue(result.data)
                } else {
                    toast(result.message)
                }
            },
            catchBlock = {
                L.d(it)
                dismissDialog()
            }
        )
    }


}
