/*
 * Describes an analyzed video and its author (avatar, sex, age, city) as val strings that default
 * to empty.
 */
package com.ralmetro.tiantian.video.entity

class AnalyzVideoEntity {
    val code = ""
    val time = ""
    val analysisPlatform = ""
    val uid = ""
    val title = ""
    val avatar = ""
    val author = ""
    val like = ""
    val url = ""
    val duration = ""
    val sex = ""
    val cover = ""
    val age = ""
    val city = ""
}
