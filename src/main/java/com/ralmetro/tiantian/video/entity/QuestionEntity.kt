/*
 * Holds a question's title and content, with a mutable check flag.
 */
package com.ralmetro.tiantian.video.entity

/**
 * 问题实体类
 */
class QuestionEntity {
    var title: String = ""
    var content: String = ""
    var check = false
}
