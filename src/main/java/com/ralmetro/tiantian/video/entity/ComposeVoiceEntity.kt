/*
 * Serializable record of a composed voice clip: text, model and mood ids, pace, volume, tone and
 * audio URL, as empty-defaulted strings.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class ComposeVoiceEntity : Serializable {
    val createTime = ""

    val memberId = ""
    val id = ""
    val name = ""
    val descValue = ""
    val sceneName = ""
    val typeName = ""
    val textContent = ""
    val iconUrl = ""
    val audioModelId = ""
    val audioMoodId = ""
    val pace = ""
    val volume = ""
    val title = ""
    val tone = ""
    val audioUrl = ""


}
