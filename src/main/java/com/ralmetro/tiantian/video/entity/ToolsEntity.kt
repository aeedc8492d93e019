/*
 * Holds one read-only tool entry: its id, name key and value, icon, target URL and remark.
 */
package com.ralmetro.tiantian.video.entity

/**
 * 工具数据实体类
 */
class ToolsEntity {
    val id = 0
    val nameValue: String = ""
    val nameKey: String = ""
    val iconUrl: String = ""
    val toUrl: String = ""
    val remark: String = ""
}
