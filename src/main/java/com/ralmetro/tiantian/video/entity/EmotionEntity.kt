/*
 * Serializable emotion option with read-only id, names and icon URL, plus a mutable selection
 * flag.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class EmotionEntity: Serializable {
    val id:String = ""
    val nameCn: String = ""
    val nameEn: String = ""
    val iconUrl: String = ""
    var isCheck: Boolean = false
}
