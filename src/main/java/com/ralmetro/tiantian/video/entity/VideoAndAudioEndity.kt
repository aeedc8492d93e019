/*
 * Serializable holder pairing one product video with optional audio and an optional list of clips.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class VideoAndAudioEndity : Serializable{
    var productVideoId: String = ""
    var productVideoUrl: String = ""
    var audio: AudioEntity? = null
    var videoList: MutableList<VideoListEntity>? = null
}
