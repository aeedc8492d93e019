package com.ralmetro.tiantian.video.entity.event

/**
 * 敏感词修改后的文案
 */
class SensitiveEvent(val content: String)
