/*
 * Serializable clip segment: a media URL with start, end and lens-duration times as floats.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class VideoListEntity :Serializable{
    var endTime: Float = 0f
    var id: Int = 0
    var lensDuration: Float = 0f
    var mediaUrl: String = ""
    var startTime: Float = 0f
}
