/*
 * Thin wrappers over android.util.Log that use the fixed tag "L", except e(tag, msg); a null
 * message is logged as the text "null".
 */
package com.example.base.utils

import android.util.Log

/**
 * 日志
 */
object L {
    private const val TAG = "L"

    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    fun i(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
