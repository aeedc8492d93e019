/*
 * Converts Int dp and sp values to pixels, from either Utils.app's resources or a given Context,
 * and zero-pads numbers below 10.
 */
package com.example.base.extensions

import android.content.Context
import android.util.TypedValue

import com.example.base.utils.Utils

fun Int.dp2px(): Int {
    // -1 and -2 are returned unscaled; other values are multiplied by density and truncated, e.g.
    // 10 at density 2.75 gives 27.
    if (intArrayOf(-1, -2).contains(this)) {
        return this
    }
    return (this * Utils.app.resources.displayMetrics.density).toInt()
}

fun Int.dp2px(context: Context): Int {
    if (intArrayOf(-1, -2).contains(this)) {
        return this
    }
    return (this * context.resources.displayMetrics.density).toInt()
}

fun Int.sp2px(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(), Utils.app.resources.displayMetrics
    )
}

fun Int.sp2px(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(), context.resources.displayMetrics
    )
}

/**
 * 将一位数补成0开头的两位数
 */
fun Int.getTwoFormat(): String {
    // Anything under 10 gets a 0 prefix, e.g. 7 gives 07.
    return if (this < 10) "0$this" else this.toString()
}
