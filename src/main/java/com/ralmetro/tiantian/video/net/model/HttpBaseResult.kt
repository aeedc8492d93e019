/*
 * Wraps a server reply's status code and payload, where code 0 counts as success.
 */
package com.ralmetro.tiantian.video.net.model

data class HttpBaseResult<T>(val code: Int, val data: T) {
    val message: String = ""
    val status: Boolean
        get() = code == 0   // code=0代表成功
}
