/*
 * Holds a read-only text check result: a first text and an optional list of texts that may be
 * null.
 */
package com.ralmetro.tiantian.video.entity

class TextCheckEntity {
    val firstText: String = ""
    val textList: List<String>? = null
}
