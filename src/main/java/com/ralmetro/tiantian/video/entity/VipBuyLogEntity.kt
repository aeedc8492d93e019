/*
 * Immutable VIP purchase record: every property is a val defaulting to an empty string or zero.
 */
package com.ralmetro.tiantian.video.entity

class VipBuyLogEntity {

    val id: String = ""
    val payTime: Long = 0
    val endTime: Long = 0
    val itemName: String =""
    val orderAmount: String=""
    val orderId: String=""
    val orderStatus:Int=0
    val paymentName: String=""
    val vipStatus:Int=0
}
