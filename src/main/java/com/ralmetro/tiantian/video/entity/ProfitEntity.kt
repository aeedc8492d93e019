/*
 * Holds one read-only income record that ties an order and its amounts to income type, order
 * status, settlement status and their times. The amounts are kept as strings.
 */
package com.ralmetro.tiantian.video.entity

class ProfitEntity {
    val title: String = ""
    val incomeType //收益类型
            = 0
    val memberId: String = ""
    val createTime //创建时间
            : Long = 0
    val orderId: String = ""
    val incomeMoney: String = ""
    val orderMemberId: String = ""
    val orderAmount: String = ""
    val orderStatus //订单状态
            = 0
    val settlementStatus //结算状态
            = 0
    val settlementTime //结算时间
            : Long = 0
    val settlementDesc: String = ""
}
