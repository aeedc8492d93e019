/*
 * Matches the whole string, so any extra character fails, and null input gives false.
 */
package com.example.base.utils

object RegexUtils {
    /**
     * 简单的手机号校验：1开头的11位数字
     */
    fun isMobileSimple(input: CharSequence?): Boolean =
        input != null && Regex("^1\\d{10}$").matches(input)
}
