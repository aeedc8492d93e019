/*
 * Formats epoch milliseconds and durations into display strings, and parses a String back to
 * milliseconds. The date formatters build a new SimpleDateFormat on every call, using Locale.CHINA
 * and the device's default time zone. Duration helpers treat the receiver as seconds, and size
 * helpers treat it as bytes in steps of 1024.
 */
package com.example.base.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 格式化标准时间
 */
fun Long.getYYYYMMDDHHMMSSSSS() = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(this)

/**
 * 格式化标准时间
 */
fun Long.getYYYYMMDDHHMMSS() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(this)

/**
 * 格式化标准时间
 */
fun Long.getYYYYMMDDHHMM() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(this)

/**
 * 格式化日期
 */
fun Long.getYYYYMMDD() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(this)

/**
 * 格式化日期
 */
fun Long.getYYYYMM() = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(this)

/**
 * 格式化月日
 */
fun Long.getMMDD() = SimpleDateFormat("MM-dd", Locale.CHINA).format(this)

/**
 * 格式化月日
 */
fun Long.getMMDD2() = SimpleDateFormat("MM月dd日", Locale.CHINA).format(this)

/**
 * 格式化年
 */
fun Long.getYYYY() = SimpleDateFormat("yyyy", Locale.CHINA).format(this)


/**
 * 格式化小时中分秒
 */
fun Long.getHHMMSS() = SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(this)

/**
 * 格式化小时分秒
 */
fun Long.getHHMM() = SimpleDateFormat("HH:mm", Locale.CHINA).format(this)


fun Long.getDate(): Date {
    return Date(this)
}

fun Long.formatWeek(): String {
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone; any other
    // value gives an empty string.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return when (calendar[Calendar.DAY_OF_WEEK]) {
        1 -> "星期日"
        2 -> "星期一"
        3 -> "星期二"
        4 -> "星期三"
        5 -> "星期四"
        6 -> "星期五"
        7 -> "星期六"
        else -> ""
    }
}


/**
 * 返回消息时间（如果是今天，不显示日期；如果是昨天，显示昨天；如果是前天及以前，显示日期）
 */
fun Long.getMessageDate(): String {
    // Both instants are shifted by the raw zone offset before integer division into day numbers.
    // E.g. at UTC+8 the offset is 28,800,000 ms, so a time late yesterday and one early today fall
    // on consecutive local days and the difference is -1. Future days give a positive difference
    // and fall through to the full date.
    val timeZoneOffset = Calendar.getInstance().timeZone.rawOffset.toLong()
    val day =
        (this + timeZoneOffset) / 1000 / 3600 / 24 - (System.currentTimeMillis() + timeZoneOffset) / 1000 / 3600 / 24
    return when (day) {
        0L -> this.getHHMM()
        -1L -> "昨天 ${this.getHHMM()}"
        else -> this.getYYYYMMDDHHMM()
    }
}

/**
 * 格式化分秒
 */
fun Long.getCourseMMSS(): String {
    // Minutes are not capped at 59, and %2d pads single digits with a space; e.g. 125 gives "
    // 2:05" and 3725 gives "62:05".
    val second = this % 60
    val minute = this / 60

    return String.format(
        "%2d:%s",
        minute,
        if (second <= 9) "0$second" else "$second"
    )
}

/**
 * 格式化时分秒
 */
fun Long.getCourseHHMMSS(): String {
    val time = this
    val second = time % 60
    val minute = time / 60
    val hour = minute / 60
    // Minutes within the hour come from subtracting the whole hours; e.g. 3725 gives hour 1,
    // minuteOfHour 2 and second 5, shown with two-digit minutes and seconds.
    val minuteOfHour = (time - hour * 60 * 60) / 60
    return "$hour" + "小时" + (if (minuteOfHour <= 9) "0$minuteOfHour" else "$minuteOfHour") + "分" + (if (second <= 9) "0$second" else "$second") + "秒"
}

fun Long.formatFileSize(): String {
    // Pattern #.00 always prints two decimals; e.g. 1536 gives 1.50K, while 500 stays 500B.
    val format = DecimalFormat("#.00")
    return when {
        this <= 0 -> "0B"
        this < 1024 -> this.toString() + "B"
        this < 1024 * 1024 -> format.format(this.toDouble() / 1024) + "K"
        this < 1024 * 1024 * 1024 -> format.format(this.toDouble() / (1024 * 1024)) + "M"
        else -> format.format(this.toDouble() / (1024 * 1024 * 1024)) + "G"
    }
}

fun Long.formatFileSizeM(): String {
    val format = DecimalFormat("#.00")
    // Always divides by 1024 * 1024, and #.00 drops a zero integer part; e.g. 524288 gives .50.
    return format.format(this.toDouble() / (1024 * 1024))
}

fun Long.toK_M(): String {
    val format = DecimalFormat()
    format.applyPattern("#0.0")
    // UP rounds any remainder away from zero, so 1000 bytes (0.977 K) shows 1.0K and 1,500,000
    // bytes (1.43 M) shows 1.5M; negative input returns an empty string.
    format.roundingMode = RoundingMode.UP
    return when {
        0 <= this && this < 1024 * 1024 -> format.format(this.toDouble() / 1024) + "K"
        this >= 1024 * 1024 -> format.format(this.toDouble() / (1024 * 1024)) + "M"
        else -> ""
    }
}

/**
 * return 时间戳  如果出现异常则返回null
 */
fun String.toTimestamp(format: String): Long? {
    // Uses the default locale, unlike the formatters above; parse failures yield null.
    return SimpleDateFormat(format, Locale.getDefault()).run {
        try {
            this.parse(this@toTimestamp)?.time
        } catch (e: Exception) {
            null
        }
    }
}
