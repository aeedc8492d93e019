/*
 * Calls the backend API to grant, check, save and remove account authorizations and bindings, and
 * reports each outcome to the UI through one LiveData per operation. Every method follows one
 * shape: build a string map of form fields, call the matching apiService method inside
 * launchOnUiTryCatch, post to its LiveData when resultBean.status is true, and otherwise toast the
 * server message. Anything thrown reaches the second lambda and is only logged with L.d. The
 * grant, save and release calls show a dialog and close it on both paths, the check and unbind
 * calls touch no dialog, and the list call only closes one.
 */
package com.ralmetro.tiantian.video.ui.settings.empower

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.AuthEntity
import com.ralmetro.tiantian.video.entity.LoginBody
import com.ralmetro.tiantian.video.entity.TiktokAuthEntity
import com.ralmetro.tiantian.video.net.ApiFactory

class EmpowerViewModel : BaseViewModel() {
    /**
     * Posting a fresh Any() is a bare success signal: it carries no data, and each success posts a
     * new object for observers.
     */
    val authStatusLiveData = MutableLiveData<Any>()
    val bindListLiveData = MutableLiveData<List<AuthEntity>>()
    /**
     * Receives the memberbankType that was released, so one observer can tell which binding went
     * away.
     */
    val relieveLiveData = MutableLiveData<Int>()
    val wxAuthLiveData = MutableLiveData<Any>()
    val tiktokAuthLiveData = MutableLiveData<TiktokAuthEntity>()
    val ksAuthStatusLiveData = MutableLiveData<Any>()
    val ksAuthLiveData = MutableLiveData<TiktokAuthEntity>()
    /**
     * Receives the platform that was unbound, mirroring relieveLiveData.
     */
    val unAuthLiveData = MutableLiveData<Int>()

    /**
     * 抖音授权
     */
    fun tiktokAuth(authCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = hashMapOf<String, String>(
                Pair("code", authCode)
            )
            val resultBean = ApiFactory.apiService.tiktokAuth(map)
            if (resultBean.status) {
                // postValue hands the value to the main thread, and if several posts land before
                // it is dispatched, observers see only the last one.
                authStatusLiveData.postValue(Any())
            } else {
                toast(resultBean.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * 快手授权
     */
    fun kskAuth(authCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = hashMapOf<String, String>(
                Pair("code", authCode)
            )
            val resultBean = ApiFactory.apiService.ksAuth(map)
            if (resultBean.status) {
                ksAuthStatusLiveData.postValue(Any())
            } else {
                toast(resultBean.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * No dialog is shown, so this runs as a quiet status check; on a false status nothing is
     * posted and ksAuthLiveData keeps its previous value.
     */
    fun getKusishouCheckUserAuth() {
        launchOnUiTryCatch({
            val resultBean = ApiFactory.apiService.getKusishouCheckUserAuth()
            if (resultBean.status) {
                ksAuthLiveData.postValue(resultBean.data)
            } else {
                toast(resultBean.message)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * 获取已绑定账户
     */
    fun getMemberbankList() {
        // dismissDialog is still called on both paths, though this method never calls showDialog
        // itself.
        launchOnUiTryCatch({
            val resultBean = ApiFactory.apiService.getMemberbankList()
            if (resultBean.status) {
                bindListLiveData.postValue(resultBean.data)
            } else {
                toast(resultBean.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * 保存授权用户信息
     */
    fun saveMemberbank(loginBody: LoginBody) {
        showDialog()
        launchOnUiTryCatch({
            // String templates turn a null avatar, name or openid into the text null.
            // memberbankType is the fixed value 2 on every save, whereas relieveMemberbank takes
            // the type as a parameter.
            val map = hashMapOf<String, String>(
                Pair("memberAvatar", "${loginBody.avatar}"),
                Pair("memberNickname", "${loginBody.name}"),
                Pair("memberbankType", "2"),
                Pair("memberbankNo", "${loginBody.openid}")
            )
            val resultBean = ApiFactory.apiService.saveMemberbank(map)
            if (resultBean.status) {
                wxAuthLiveData.postValue(Any())
            } else {
                toast(resultBean.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * 解除绑定接口
     */
    fun relieveMemberbank(memberbankType: Int) {
        showDialog()
        launchOnUiTryCatch({
            val map = hashMapOf<String, String>(
                Pair("memberbankType", "$memberbankType")
            )
            val resultBean = ApiFactory.apiService.relieveMemberbank(map)
            if (resultBean.status) {
                relieveLiveData.postValue(memberbankType)
            } else {
                toast(resultBean.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * Same shape as getKusishouCheckUserAuth: no dialog, and a false status leaves
     * tiktokAuthLiveData unchanged.
     */
    fun getTiktokCheckUserAuth() {
        launchOnUiTryCatch({
            val resultBean = ApiFactory.apiService.getTiktokCheckUserAuth()
            if (resultBean.status) {
                tiktokAuthLiveData.postValue(resultBean.data)
            } else {
                toast(resultBean.message)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * 解除授权接口
     */
    fun unbindAuth(platform: Int) {
        launchOnUiTryCatch({
            // The platform Int is sent as its decimal text, for example 3 becomes "3", and the
            // same number is posted back on success.
            val map = hashMapOf<String, String>(
                Pair("platform", "$platform")
            )
            val resultBean = ApiFactory.apiService.unbindAuth(map)
            if (resultBean.status) {
                unAuthLiveData.postValue(platform)
            } else {
                toast(resultBean.message)
            }
        }, {
            L.d(it)
        })
    }


}
