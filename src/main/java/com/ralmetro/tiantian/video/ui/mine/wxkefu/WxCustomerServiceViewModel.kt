/*
 * Fetches the contact URL from the API and posts it to wxCustomerServiceliveData for the fragment,
 * with a loading dialog shown around the request.
 */
package com.ralmetro.tiantian.video.ui.mine.wxkefu

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.net.ApiFactory

class WxCustomerServiceViewModel : BaseViewModel() {

    /**微信客服*/
    val wxCustomerServiceliveData = MutableLiveData<String>()

    fun wxCustomerService() {
        showDialog()
        launchOnUiTryCatch({
            val data = ApiFactory.apiService.getContactUrl()
            // On a false status the message is toasted and the LiveData is left unchanged.
            if (data.status) {
                wxCustomerServiceliveData.postValue(data.data)
            } else {
                toast(data.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

}
