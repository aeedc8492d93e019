/*
 * Checks an invite code, submits it to the server and reports success through
 * addInviteCodeLiveData.
 */
package com.ralmetro.tiantian.video.ui.settings.invite

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.net.ApiFactory
import java.util.HashMap

class InviteViewModel : BaseViewModel() {
    val addInviteCodeLiveData = MutableLiveData<Any>()

    fun addParentCode(code: String) {
        // Empty input stops here, before the dialog opens or any request is sent.
        if (TextUtils.isEmpty(code)) {
            toast("请输入邀请码")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["code"] = code
            val result = ApiFactory.apiService.addParentCode(map)
            if (result.status) {
                toast("添加邀请人成功")
                // Observers react to the emission, not to its value.
                addInviteCodeLiveData.postValue("")
            } else {
                toast(result.message)
            }
            // Runs on a failed status too; the handler below closes the dialog when the call
            // throws.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
