/*
 * Holds one product lens clip's timing, media and poster locations, and can be serialized.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

/**
 * 产品镜头实体类
 */
class ProductLensEntity : Serializable {
    var id = 0
    var productId: String = ""
    var productLensTypeId: String = ""
    var startTime = 0f
    var endTime = 0f
    var lensDuration = 0f
    var mediaUrl: String = ""
    var vid: String = ""
    var storeUri: String = ""
    var posterUri: String = ""

    /**
     * Compares only id, so two clips with the same id match even when their times or URLs differ.
     */
    fun matches(other: ProductLensEntity): Boolean {
        return id == other.id
    }
}
