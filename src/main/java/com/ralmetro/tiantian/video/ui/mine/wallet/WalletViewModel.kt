/*
 * Fetches the wallet summary from the API service while a loading dialog is shown. A successful
 * result is published for WalletFragment to render; a failed status toasts the server message.
 */
package com.ralmetro.tiantian.video.ui.mine.wallet

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.WalletEntity
import com.ralmetro.tiantian.video.net.ApiFactory

/**
 * 功能 我的钱包
 */
class WalletViewModel : BaseViewModel() {

    val walletLiveData = MutableLiveData<WalletEntity>()

    fun wallet() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.wallet()
            if (result.status) {
                // postValue allows posting from a background thread. When the status is false, the
                // previous summary stays.
                walletLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            // Both the normal path and the exception path dismiss the dialog. Errors are only
            // logged.
            dismissDialog()
            L.d(it)
        })
    }
}
