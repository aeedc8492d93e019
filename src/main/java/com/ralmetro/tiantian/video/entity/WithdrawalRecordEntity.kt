/*
 * Immutable record of one withdrawal request: amounts, account details and serial numbers are
 * strings, while states, types and times are numbers defaulting to zero.
 */
package com.ralmetro.tiantian.video.entity

class WithdrawalRecordEntity {
    val id: Int = 0
    val lockStatus: Int = 0
    val createTime: Long = 0
    val bankType: Int = 0
    val amount: String = ""
    val bankNo: String = ""
    val bankUser: String = ""
    val paymentCode: String = ""
    val paymentState: Int = 0
    val paymentTime: Long = 0
    val pdcErrorMsg: String = ""
    val paymentType: Int = 0
    val tradeSn: String = ""
    val withdrawSn: String = ""
}
