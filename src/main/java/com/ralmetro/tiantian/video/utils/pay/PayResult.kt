package com.ralmetro.tiantian.video.utils.pay

/**
 * 支付宝 payV2 返回的结果
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
}
