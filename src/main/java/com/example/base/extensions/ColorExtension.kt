/*
 * Color int helpers: fill an oval drawable with the color, test whether the color is light or dark
 * by weighted brightness, and wrap the color in a state list with a single color.
 */
package com.example.base.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.annotation.ColorInt

/**
 * 将颜色值转换成圆形的Drawable，显示颜色
 */
fun @receiver:ColorInt Int.createOvalDrawable(): ShapeDrawable {
    val shapeDrawable = ShapeDrawable(OvalShape())
    shapeDrawable.paint.color = this@createOvalDrawable
    return shapeDrawable
}

/**
 * 该颜色是浅色还是深色
 *
 * @return true: 浅色，false: 深色
 */
fun @receiver:ColorInt Int.isLightColor(): Boolean {
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    // Weighted brightness of the 0–255 channels, turned into a darkness value from 0 to 1. White
    // gives 0, which is light. Mid grey (128) gives about 0.498, which is dark because the cutoff
    // is 0.4.
    val darkness = 1 - (0.299 * red + 0.587 * green + 0.114 * blue) / 255
    return darkness < 0.4
}

fun @receiver:ColorInt Int.toColorStateList(): ColorStateList {
    // Both state sets are empty, so they match every state and the list returns this color in any
    // state.
    val colorArray = arrayOf(intArrayOf(), intArrayOf())
    val colors = intArrayOf(this@toColorStateList, this@toColorStateList)
    return ColorStateList(colorArray, colors)
}
