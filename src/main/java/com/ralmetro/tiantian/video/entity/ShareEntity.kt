package com.ralmetro.tiantian.video.entity

/**
 * 分享内容
 */
class ShareEntity(val title: String, val content: String, val url: String?, val img: String)
