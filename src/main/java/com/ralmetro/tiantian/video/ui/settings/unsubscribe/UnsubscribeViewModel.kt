package com.ralmetro.tiantian.video.ui.settings.unsubscribe

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.net.ApiFactory

class UnsubscribeViewModel : BaseViewModel() {

    val codeLiveData = MutableLiveData<Any>()

    fun sendCode(){
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String,String>()
            /**
             * 验证码类型，5 注销账号
             */
            map["smsType"] = "5"
            val result = ApiFactory.apiService.sendCode(map)
            if(result.code == 0) {
                // postValue(null) still notifies observers, which is enough to move the fragment
                // on to code entry.
                codeLiveData.postValue(null)
            }else {
                // A non-zero code shows the server's message and posts nothing, so the page stays
                // open.
                toast(result.message)
            }
            dismissDialog()
        },{
            // Also dismissed on the failure path, so the loading dialog closes whether the request
            // succeeds or throws.
            dismissDialog()
            L.d(it)
        })
    }

}
