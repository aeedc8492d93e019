/*
 * Payment option with read-only name fields and privately settable id and withdrawCash.
 */
package com.ralmetro.tiantian.video.entity

class PaymentEntity {
    var check = false
    val paymentName=""
    val paymentPlatform=""
    val paymentCode=""
    var id = 0
        private set
    var withdrawCash = 0
        private set

}
