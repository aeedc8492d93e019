/*
 * Serializable record of string fields, each defaulting to an empty string.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class NoviceHelpEntity : Serializable {
   var code = ""
    var currVerion = ""
    var param1 = ""
    var param2 = ""
    var remark = ""
    var value = ""
}
