/*
 * An article with author info and an attached media list that may be null.
 */
package com.ralmetro.tiantian.video.entity

class ArticleEntity {
    val avatar = ""
    val vipLv = 0
    val content = ""
    val createTime: Long = 0
    val id = ""
    val articeFilelList: List<ArticeFileEntity>? = null
    val mediaType = 0
    val nickname = ""
}
