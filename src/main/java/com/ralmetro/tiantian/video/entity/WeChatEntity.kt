/*
 * Mutable set of payment-order fields needed to start an in-app payment, all strings defaulting to
 * empty.
 */
package com.ralmetro.tiantian.video.entity

class WeChatEntity {
    /**
     *"appId":"YOUR_APP_ID"，
     * "partnerId":"YOUR_PARTNER_ID",
     * "prepayId":"1101029897",
     * "packageValue":"Sign=WXPay",
     * "nonceStr":"O0GakjdwvdSYZk",
     * "timeStamp":"1580957368",
     * "sign":"YOUR_SIGN"
     */
    var appid : String=""
    var mch_id : String=""
    var nonce_str : String=""
    var prepay_id : String=""
    /**
     * Backticks are required because package is a hard keyword in Kotlin and cannot otherwise name
     * a property.
     */
    var `package` : String=""
    var time_stamp : String=""
    var sign : String=""
}
