/*
 * A product example case with its video, main image and usage count as a string.
 */
package com.ralmetro.tiantian.video.entity

class CaseEntity {
    val productId=""
    val createTime:Long=0
    val videoUrl=""
    val productMainImg=""
    val id=""
    val usedNum=""
    val productName=""
}
