/*
 * Runs two third-party sign-in flows and hands the raw result to a caller-supplied callback. login
 * goes through the Umeng SDK to WeChat and passes back the platform's key/value user data map.
 * ksLogin sends a Kwai authorization request and passes back the response code. Failures show
 * toasts and cancellations are ignored. The callback runs only on success, so callers get no
 * signal on failure or cancel.
 */
package com.ralmetro.tiantian.video.manager

import androidx.fragment.app.FragmentActivity

import com.example.base.extensions.toast
import com.example.base.utils.L
import com.kwai.auth.ILoginListener
import com.kwai.auth.KwaiAuthAPI
import com.kwai.auth.common.InternalResponse
import com.kwai.auth.login.kwailogin.KwaiAuthRequest
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

object LoginUtil {

    /**
     * 微信登录
     * @param activity 上下文
     * @param successFun 登录成功返回系数
     */
    fun login(activity: FragmentActivity, successFun: (data: MutableMap<String, String>) -> Unit) {
        try {
            // When WeChat is not installed, this shows a toast and returns early, so successFun is
            // never called.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                toast("未安装微信")
                return
            }

            val config = UMShareConfig()
            // Forces authorization on each user-info fetch. The config is applied to the shared
            // UMShareAPI instance before getPlatformInfo starts.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {
                }

                override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
                    successFun(data)
                    L.e("openid-->" + data.getValue("openid"))
                }

                override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                }

                override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                    toast("授权登录失败，请重试")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 快手登录
     * @param activity 上下文
     * @param successFun 登录成功返回系数
     */
    fun ksLogin(activity: FragmentActivity, successFun: (it: String) -> Unit) {

        // Builds an authorization-code request ("code" mode) with a fixed state string, letting
        // either of the two listed Kwai apps handle it.
        val request = KwaiAuthRequest.Builder()
                .setState("state_str")
                .setAuthMode("code")
                .setLoginType(1) //设置授权方式
                .setPlatformArray(arrayOf("kwai_app", "nebula_app"))
                .build()

        KwaiAuthAPI.getInstance().sendRequest(activity, request, object : ILoginListener {
            override fun onSuccess(response: InternalResponse) {
                L.i("response.code=${response.code}")
                // The returned code is passed to successFun without any check.
                val code = response.code
                successFun(code)
            }

            // Shows the SDK's error message as a toast and logs the error code, and successFun is
            // not called.
            override fun onFailed(state: String, errCode: Int, errMsg: String) {
                toast(errMsg)
                L.i("errCode=$errCode,errMsg=$errMsg")
            }

            override fun onCancel() {
                L.i("auth is cancel")
            }
        })

    }

}
