/*
 * Describes an anchor with audio and icon URLs; only collectStatus and isPlay are var, so only
 * they change.
 */
package com.ralmetro.tiantian.video.entity

class AnchorEntity {
    val level = ""
    val audioUrl = ""
    val name = ""
    val iconUrl = ""
    val gender = 0
    val descValue = ""
    val audioModelTypeId = ""
    var collectStatus = 0
    var isPlay = false
    val id = ""
}
