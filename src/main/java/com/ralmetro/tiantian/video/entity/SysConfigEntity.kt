/*
 * Holds one serializable configuration entry keyed by code, with its value, remark, extra
 * parameter and version string.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class SysConfigEntity : Serializable {
    var code: String = ""
    var value: String = ""
    var remark: String = ""
    var param1: String = ""
    var currVerion: String = ""
}
