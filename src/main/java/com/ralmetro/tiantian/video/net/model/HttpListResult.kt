/*
 * Holds a list reply whose items may arrive under any of three private field names, with rows
 * exposing whichever one is filled, alongside total.
 */
package com.ralmetro.tiantian.video.net.model

open class HttpListResult<T> {

    var total: Int = 0
    private var content: List<T>  = emptyList()
    private var records: List<T> = emptyList()
    private var list: List<T> = emptyList()

    // 依次取第一个非空的列表，都为空时返回 rows 字段
    val rows: List<T> = emptyList()
        get() = if (content.isNotEmpty()){
            content
        } else if (records.isNotEmpty()){
            records
        } else if (list.isNotEmpty()){
            list
        } else {
            field
        }

    /**
     * Goes through the rows getter, so it prints the list that was actually chosen.
     */
    override fun toString(): String{
        return "HttpListResult{total=$total, rows=$rows}"
    }
}
