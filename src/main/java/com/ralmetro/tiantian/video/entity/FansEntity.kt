/*
 * Read-only profile record for a fan or member. It holds identity and contact details, sex and
 * birthday, membership type, VIP level and end time, referral count, total income, and the related
 * parent's code, mobile, nickname and avatar linked through pid. Times are Long values.
 */
package com.ralmetro.tiantian.video.entity

class FansEntity {

    val avatar: String = ""
    val bindPidTime: Long = 0L
    val birthday: Long = 0L
    val code: String = ""
    val createTime: Long = 0L
    val id: Int = 0
    val incomeTotalAmount: String = ""
    val memberType: Int = 0
    val mobile: String = ""
    val nickname: String = ""
    val parentAvatar: String = ""
    val parentCode: String = ""
    val parentMobile: String = ""
    val parentNickname: String = ""
    val pid: Int = 0
    val referralsTotal: Int = 0
    val sex: Int = 0
    val updateTime: Long = 0L
    val username: String = ""
    val vipEndTime: Long = 0L
    val vipLv: Int = 0

}
