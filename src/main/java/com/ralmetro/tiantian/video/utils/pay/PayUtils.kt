/*
 * Starts WeChat and Alipay payments and reports the Alipay outcome to the rest of the app. toWXPay
 * copies the server-supplied WeChatEntity fields into a PayReq and hands it to the WeChat API.
 * toAliPay runs the blocking payV2 call on a new thread and packs its result map into a Message
 * with what 1001. It then sends that message to mHandler, which turns resultStatus into a toast
 * and a PayStatusEvent posted on RxBus for subscribers.
 */
package com.ralmetro.tiantian.video.utils.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.example.base.common.RxBus
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.ralmetro.tiantian.video.common.PayStatusEnum
import com.ralmetro.tiantian.video.entity.WeChatEntity
import com.ralmetro.tiantian.video.entity.event.PayStatusEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtils {
    var context: Context? = null

    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            // 1001 must match the what value set in toAliPay; any other message is ignored.
            if (msg.what == 1001) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // "9000" counts as success and "6001" as cancel. Any other status, including null,
                // is treated as an error and logged.
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast("支付成功")
                    RxBus.defaultInstance.post(PayStatusEvent(PayStatusEnum.PAY_SUCCESS))
                } else if(TextUtils.equals(resultStatus, "6001")){
                    toast("支付取消")
                    RxBus.defaultInstance.post(PayStatusEvent(PayStatusEnum.PAY_CANCEL))
                } else {
                    toast("支付失败")
                    L.d("resultStatus=$resultStatus")
                    RxBus.defaultInstance.post(PayStatusEvent(PayStatusEnum.PAY_ERROR))
                }
            }
        }
    }

    fun toWXPay(mActivity: Activity, data: WeChatEntity) {
        val msgApi: IWXAPI = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")

        val req = PayReq()
        req.appId = data.appid//appId
        req.partnerId = data.mch_id//商户号
        req.prepayId = data.prepay_id//预支付交易会话ID
        req.packageValue = data.`package`//扩展字段
        req.nonceStr = data.nonce_str//随机字符串
        req.timeStamp = data.time_stamp//时间戳
        req.sign = data.sign

        // Nothing here waits for or handles the WeChat result; only the Alipay path posts a
        // PayStatusEvent from this object.
        msgApi.sendReq(req)
    }

    fun toAliPay(mActivity: Activity, res: String, orderId: String) {
        context = mActivity
        // payV2 blocks until the user finishes paying, so it runs on its own thread and hands its
        // result back to mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(mActivity)
            val result = alipay.payV2(res, true)
            val msg = Message()
            msg.what = 1001
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

}
