/*
 * Holds a configuration entry joined with member details such as VIP level, nickname and status,
 * plus two extra parameters and a version string.
 */
package com.ralmetro.tiantian.video.entity

class SysConfigMemberEntity {
    var sysConfigId = 0
    var code: String = ""
    var value: String = ""
    var remark: String = ""
    var param1: String = ""
    var param2: String = ""
    var currVerion: String = ""
    var vipLv = 0
    var nickname: String = ""
    var status = 0
}
