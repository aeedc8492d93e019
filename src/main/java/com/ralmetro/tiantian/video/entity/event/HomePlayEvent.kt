package com.ralmetro.tiantian.video.entity.event

/**
 * @ClassName HomePlayEvent
 * @Description 主页首页视频播放控制
 */
class HomePlayEvent(var isPlay: Boolean = false)
