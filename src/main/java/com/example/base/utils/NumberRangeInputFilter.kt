/*
 * Keeps an edit (returns null) if the resulting text is empty, lies within min..max, or can still
 * reach that range with more digits typed; otherwise it returns "" to drop the edit.
 */
package com.example.base.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 只允许输入 min..max 范围内的整数
 */
class NumberRangeInputFilter(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max || canGrow(value)) null else ""
    }

    private fun canGrow(value: Int): Boolean {
        // Longs keep the *10 steps from overflowing. For example, with min 10, max 99 and value 5,
        // the range becomes 50..59, so "5" is kept; a value of 0, or one above max, ends the loop
        // at once.
        var low = value.toLong()
        var high = value.toLong()
        while (low in 1..max) {
            low = low * 10
            high = high * 10 + 9
            if (high >= min && low <= max) return true
        }
        return false
    }
}
