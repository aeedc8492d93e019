/*
 * Holds a serializable user profile: account fields, parent account details, referral and income
 * totals, VIP level and end time, trial count and notice settings.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class UserEntity : Serializable {
    var code: String = ""
    var username: String = ""
    var nickname: String = ""
    var mobile: String = ""
    var avatar: String = ""
    var id: String = ""
    var createTime: String = ""
    var parentNickname: String = ""
    var parentMobile: String = ""
    var parentCode: String = ""
    var parentAvatar: String = ""
    /**
     * Starts as "0" rather than empty, unlike every other string field here.
     */
    var pid: String = "0"
    var referralsTotal: String = ""
    var incomeTotalAmount: String = ""
    var invitationUrl: String = ""
    var sex = 0
    var birthday: Long = 0
    var points = 0
    var messageNotice = 0
    var vipLv = 0
    /**
     * The raw Long end time is kept alongside the preformatted vipEndTimeStr below.
     */
    var vipEndTime: Long = 0

    //用户VIP过期时间
    var vipEndTimeStr: String = ""

    //用户免费试用次数
    var trialNum = 0

    //更换手机号状态
    var changeMobileStatus = 0
}
