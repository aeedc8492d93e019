package com.example.base.extensions

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * MD5方法
 * @return MD5后的字符串（小写）
 */
fun String.getMD5LowerCase(): String {
    val hexBuilder: StringBuilder = StringBuilder()
    try {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        val digest = instance.digest(this.toByteArray())
        for (b: Byte in digest) {
            // Uppercase hex with two digits per byte, so a 16-byte digest gives 32 characters
            // before lowercasing.
            hexBuilder.append(String.format("%02X", b))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // If hashing throws, the builder may be empty, so an empty string is returned.
    return hexBuilder.toString().lowercase()
}

/**
 * 通过 try - catch 转Double，防止传入错误的数值导致崩溃
 */
fun String.toDoubleByTryCatch(): Double {
    return try {
        this.toDouble()
    } catch (e: Exception) {
        // Any unparsable input, including an empty string, yields 0.0, so callers cannot tell it
        // apart from a real zero.
        0.0
    }
}

/**
 * utc时间转换成当地时间毫秒
 * yyyy-MM-dd HH:mm:ss
 */
fun String.utcToLocalTime(): Long {
    return try {
        // The format's time zone is set to UTC, so the text is read as UTC time.
        val parse = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
        parse?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}

/**
 * yyyy-MM-dd'T'HH:mm:ss.SSS'+0800' 格式的时间转换成毫秒，解析失败返回0
 */
fun String.utcToLocalTime2(): Long {
    return try {
        // The offset is matched as literal text and not applied, so the result uses the device's
        // zone.
        val parse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0800'", Locale.CHINA).parse(this)
        parse?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
