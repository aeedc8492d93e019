/*
 * Mutable record of a plan's prices, days, points, recommendation and activity end time.
 */
package com.ralmetro.tiantian.video.entity

class MealEntity {
    var check=false
    /**
     * content, id and name are val with empty defaults, so Kotlin code cannot change them.
     */
    val content=""
    val id=""
    val name=""
    var recommend=0
    var vipLv=0
    var originalPrice=0.0
    //现价
    var price=0.0
        private set

    var recommendName=""
    var days=0
        private set
    //月平均价格
    var monthPrice=0.0
    var tvDaysPrice=""
    var points=0
    var pointsText=""
    //套餐活动结束时间
    var mealActivityEndTime=0L
}
