/*
 * Holds an authorization's expiry value, nickname, avatar and status code.
 */
package com.ralmetro.tiantian.video.entity

class TiktokAuthEntity {
    var expiresin: Long = 0
    var nickname: String = ""
    var avatar: String = ""
    var authStatus = 0
}
