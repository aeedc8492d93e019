/*
 * Serves as the callback screen for the Douyin open SDK: onCreate creates the API object and
 * passes the launching intent to handleIntent, with this activity as the event handler. A
 * successful authorization response posts a TiktokAuthEvent with the auth code on RxBus; a failed
 * one shows a toast.
 */
package com.ralmetro.tiantian.video.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.example.base.common.RxBus
import com.example.base.extensions.toast
import com.ralmetro.tiantian.video.entity.event.TiktokAuthEvent

class DouYinEntryActivity : Activity(), IApiEventHandler {
    var douYinOpenApi: DouYinOpenApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi!!.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        // type 2 is the authorization response
        if (resp.type == 2) {
            // The cast relies on the type 2 check above, and the auth code is read only on
            // success.
            val response = resp as Authorization.Response
            if (resp.isSuccess) {
                RxBus.defaultInstance.post(TiktokAuthEvent(response.authCode))
            } else {
                toast("授权失败")
            }
        }
        // This runs for every response type, so the screen closes once any response arrives.
        finish()
    }

    override fun onErrorIntent(errorIntent: Intent?) {
        toast("Intent出错")
    }

    override fun onReq(req: BaseReq?) {}
}
