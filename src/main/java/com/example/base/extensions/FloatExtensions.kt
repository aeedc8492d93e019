/*
 * Converts Float dp and sp values to pixels, using either Utils.app's resources or a given
 * Context, and pads values under 10 with a leading zero.
 */
package com.example.base.extensions

import android.content.Context
import android.util.TypedValue

import com.example.base.utils.Utils

fun Float.dp2px(): Float {
    return this * Utils.app.resources.displayMetrics.density
}

fun Float.dp2px(context: Context): Float {
    return this * context.resources.displayMetrics.density
}

fun Float.sp2px(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this, Utils.app.resources.displayMetrics
    )
}

fun Float.sp2px(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this, context.resources.displayMetrics
    )
}

/**
 * 将一位数补成0开头的两位数
 */
fun Float.getTwoFormat(): String {
    // Float.toString keeps the fraction, so 5f gives 05.0 and 12f gives 12.0.
    return if (this < 10) "0$this" else this.toString()
}
