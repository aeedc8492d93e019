/*
 * Callback that receives either success data with a message, or an error code with a message.
 */
package com.ralmetro.tiantian.video.utils

interface DayCallback {
    fun onSuccess(data: String?, msg: String?)
    fun onError(code: Int, msg: String?)
}
