/*
 * Small View helpers: screen-space hit testing, keyboard hiding, fade animation, visibility
 * setters that skip redundant writes, drawing a view into a Bitmap, and a click listener typed to
 * the view.
 */
package com.example.base.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 返回view的左上角和右下角的坐标
 */
fun View.calcViewScreenLocation(): RectF {
    val location = IntArray(2)
    // getLocationOnScreen fills the top-left [x, y]. Adding the size gives the bottom-right, so a
    // 50×30 view at (100, 200) gives (100, 200, 150, 230).
    getLocationOnScreen(location)
    val width = width
    val height = height
    return RectF(
        location[0].toFloat(),
        location[1].toFloat(),
        (location[0] + width).toFloat(),
        (location[1] + height).toFloat()
    )
}

/**
 * 判断传入的x y坐标是否处于View所在的区域。
 */
fun View.isInViewRect(x: Float, y: Float): Boolean {
    // x and y must be screen coordinates, not view-local ones, because the rect is in screen
    // space.
    return calcViewScreenLocation().contains(x, y)
}

fun View.closeKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // HIDE_IMPLICIT_ONLY hides the keyboard only when the user did not show it explicitly.
    imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.animCrossFade(isShow: Boolean, duration: Long = 600L) {
    // Alpha starts at the opposite of the target and the view is made visible first, so both fades
    // can be seen. A fade-out ends in GONE through the listener.
    alpha = if (isShow) 0f else 1f
    this.visibility = View.VISIBLE
    this.animate()
        .alpha(if (isShow) 1f else 0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!isShow) {
                    this@animCrossFade.visibility = View.GONE
                }
            }
        })
}

/**
 * Set the view visibility to [View.GONE]
 */
inline fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * Set the view visibility to [View.INVISIBLE]
 */
inline fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Set the view visibility to [View.VISIBLE]
 */
inline fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

inline fun View.visible(visible: Boolean) {
    if (visible && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visible && visibility == View.VISIBLE) {
        // Hiding uses INVISIBLE, so layout space is kept. A GONE view stays GONE, because only
        // VISIBLE is changed.
        visibility = View.INVISIBLE
    }
}

fun View.screenshot(): Bitmap? = runCatching {
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
        val canvas = Canvas(bitmap)
        // Offsetting by the scroll position draws the visible content at the bitmap origin.
        // createBitmap throws for a zero width or height, and runCatching turns that into null.
        canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        draw(canvas)
    }
}.getOrNull()

/**
 * 点击事件
 */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(this) }
