package com.ralmetro.tiantian.video.entity

class ContactEntity {
    val code=""
    val remark=""//备注
    val value=""
    /**
     * currVerion holds "1" or "0" as a string, not a boolean.
     */
    val currVerion=""//是否设置当前版本可见 1 = true 0=false
}
