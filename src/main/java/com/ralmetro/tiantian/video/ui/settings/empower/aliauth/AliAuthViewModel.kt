/*
 * Validates and saves an account number and real name as memberbank type "1", and loads the user's
 * saved entries, both through launchOnUiTryCatch. Results reach the fragment through LiveData:
 * aliAuthLiveData gets a fresh Any on a successful save, and bindListLiveData gets the returned
 * list. A response with status false shows its message as a toast, while a thrown exception is
 * only logged.
 */
package com.ralmetro.tiantian.video.ui.settings.empower.aliauth

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.AuthEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class AliAuthViewModel:BaseViewModel() {
    val aliAuthLiveData = MutableLiveData<Any>()
    val bindListLiveData = MutableLiveData<List<AuthEntity>>()
    fun saveMemberbank(account:String,name:String){
        // Both checks run before showDialog, so empty input sends nothing and opens no dialog. The
        // account is checked first, so if both fields are empty only its toast appears. isEmpty
        // does not trim, so a value of spaces passes.
        if (TextUtils.isEmpty(account)) {
            toast("请输入支付宝账号")
            return
        }
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["memberbankNo"] = account
            map["memberbankTruename"] = name
            map["memberbankType"] = "1"
            val result = ApiFactory.apiService.saveMemberbank(map)
            if (result.status){
                aliAuthLiveData.postValue(Any())
            }else{
                toast(result.message)
            }
            // This runs on both the status true and false paths, and the error block dismisses the
            // dialog when an exception is thrown.
            dismissDialog()
        },{
            dismissDialog()
            L.d(it)
        })
    }
    fun getMemberbankList(){
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getMemberbankList()
            if (result.status){
               // This replaces the whole list, and the fragment's observer rewrites the form
               // fields from it each time.
               bindListLiveData.postValue(result.data)
            }else{
                toast(result.message)
            }
            dismissDialog()
        },{
            dismissDialog()
            L.d(it)
        })
    }
}
