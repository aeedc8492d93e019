/*
 * Serializable audio item holding a media URL and a mutable float duration.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class AudioEntity : Serializable {
     var lensDuration=0f//视频时长
     val mediaUrl=""
}
