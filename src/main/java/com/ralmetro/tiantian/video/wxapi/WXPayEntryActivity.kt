/*
 * Turns WeChat pay results into a toast and a PayStatusEvent on RxBus, then closes. onCreate and
 * onNewIntent both pass the intent to the SDK, which calls onResp. Other parts of the app learn
 * the outcome only from the posted event.
 */
package com.ralmetro.tiantian.video.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.base.common.RxBus
import com.example.base.extensions.toast
import com.ralmetro.tiantian.video.common.PayStatusEnum
import com.ralmetro.tiantian.video.entity.event.PayStatusEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果回调，结果和支付宝一样通过 PayStatusEvent 发出
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored and do not close the activity.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        // Responses of any other type post nothing but still reach finish below.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // ERR_OK maps to PAY_SUCCESS and ERR_USER_CANCEL to PAY_CANCEL. Every other code,
            // including unknown ones, maps to PAY_ERROR.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    toast("支付成功")
                    RxBus.defaultInstance.post(PayStatusEvent(PayStatusEnum.PAY_SUCCESS))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    toast("支付取消")
                    RxBus.defaultInstance.post(PayStatusEvent(PayStatusEnum.PAY_CANCEL))
                }
                else -> {
                    toast("支付失败")
                    RxBus.defaultInstance.post(PayStatusEvent(PayStatusEnum.PAY_ERROR))
                }
            }
        }
        finish()
    }
}
