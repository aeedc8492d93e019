/*
 * A mutable points entry whose fields all start empty or zero until they are filled.
 */
package com.ralmetro.tiantian.video.entity

/**
 * 积分明细，createTime 单位秒，type 0 为消费
 */
class PointsEntity {
    var pointsItemName = ""
    var createTime: Long = 0
    var type = 0
    var points = 0
}
