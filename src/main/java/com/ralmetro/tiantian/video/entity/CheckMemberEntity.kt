/*
 * Membership check result: isVip as an int flag plus a count num.
 */
package com.ralmetro.tiantian.video.entity

class CheckMemberEntity {
    var isVip = 0
    var num = 0
}
