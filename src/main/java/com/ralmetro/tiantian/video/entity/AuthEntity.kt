/*
 * Member bank account details plus avatar and nickname, as val fields with defaults.
 */
package com.ralmetro.tiantian.video.entity

class AuthEntity {
    val createtime:Long=0
    val memberbankNo=""
    val memberbankType=0
    val memberbankName=""
    val memberbankTruename=""
    val memberbankId=0
    val memberAvatar=""
    val memberNickname=""
}
