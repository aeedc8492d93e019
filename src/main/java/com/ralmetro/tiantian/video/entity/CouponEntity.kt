/*
 * Serializable coupon with a Long end time and int price; check is a mutable flag that defaults to
 * false.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class CouponEntity : Serializable {
    var id = 0
    var startTime = ""
    var name = ""
    var endTime:Long=0
    var couponPrice = 0
    var vipMealId = ""
    var check = false
}
