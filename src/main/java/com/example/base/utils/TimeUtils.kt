/*
 * Formats timestamps with SimpleDateFormat and runs a second-by-second countdown that reports
 * remaining seconds to a callback.
 */
package com.example.base.utils

import android.os.CountDownTimer
import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    /**
     * 将时间戳转换为时间
     */
    fun getChangeTime(time: String, sdf: SimpleDateFormat): String {
        var times: String? = ""
        try {
            if (time.isNotEmpty()) {
                // A 10-digit value is taken as seconds and scaled to milliseconds, so "1000000000"
                // becomes 1000000000000 ms. An empty or unparsable value leaves times as "".
                times = if (time.length == 10) {
                    sdf.format(Date(java.lang.Long.parseLong(time) * 1000))
                } else {
                    sdf.format(Date(java.lang.Long.parseLong(time)))
                }
            }
        } catch (e: Exception) {
        }

        return times!!
    }

    /**
     * 十三位时间戳转成日期时间
     * @param millisecond 时间戳
     * @return 时间日期(yyyy-MM-dd-HHmmssSSS)
     */
    fun getDateTimeFromMillisecond(millisecond: Long?): String {
        val df = SimpleDateFormat("yyyy-MM-dd-HHmmssSSS")
        return df.format(Date(millisecond!!))
    }

    fun startCountdown(second: Long?, callbackFun: (Long) -> Unit): CountDownTimer? {
        // A null or zero value, or one below zero, starts no timer and returns null.
        return if (second == null || second < 1) {
            null
        } else {
            val tg: CountDownTimer = object : CountDownTimer(second * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the remaining time, so 4999 ms reports 4.
                    callbackFun(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    // -1 tells the callback the countdown has ended.
                    callbackFun(-1)
                }
            }
            tg.start()
            tg
        }
    }
}
