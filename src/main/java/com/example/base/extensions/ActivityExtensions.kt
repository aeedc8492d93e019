/*
 * Helpers for Activity, Fragment and Context: starting an activity by class, watching and checking
 * the soft keyboard by measuring the window's visible frame, setting status bar icon contrast,
 * checking night mode and reading the clipboard. The Fragment versions pass the call on to the
 * host activity.
 */
package com.example.base.extensions

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Activity.startActivity(clazz: Class<out Activity>) {
    startActivity(Intent(this, clazz))
}

/**
 * 监听软键盘状态，系统住的主线程中回调
 *
 * @param onChange 键盘展示状态
 */
fun Fragment.observeKeyboardChange(onChange: (show: Boolean) -> Unit) = requireActivity().observeKeyboardChange(onChange)

/**
 * 监听软键盘状态，系统住的主线程中回调
 *
 * @param onChange 键盘展示状态
 */
fun Activity.observeKeyboardChange(onChange: (show: Boolean) -> Unit) {
    val decorView = window.decorView
    val r = Rect()
    // Height of the visible frame at the last reported change. While it is 0 there is no baseline
    // yet, so the first layout pass only records one and never calls onChange.
    var lastBottom = 0
    // Each call adds a new global layout listener to the decor view's tree observer.
    decorView.viewTreeObserver.addOnGlobalLayoutListener {
        decorView.getWindowVisibleDisplayFrame(r)
        val heightDifference = r.height()
        if (lastBottom == 0) {
            lastBottom = heightDifference
        } else {
            // Only jumps of more than 200 px count. For example, 1800 to 1000 gives an offset of
            // 800 and reports the keyboard as shown. Smaller shifts leave the baseline unchanged,
            // so several of them can add up.
            val offset = lastBottom - heightDifference
            when {
                offset > 200 -> {
                    //显示软键盘
                    onChange.invoke(true)
                    lastBottom = heightDifference
                }
                offset < -200 -> {
                    //隐藏软键盘
                    onChange.invoke(false)
                    lastBottom = heightDifference
                }
            }
        }
    }
}

/**
 * 获取软键盘状态
 *
 */
fun FragmentActivity.isKeyboardShown(): Boolean {
    val rootView = window.decorView.findViewById<View>(android.R.id.content)
    val r = Rect()
    rootView.getWindowVisibleDisplayFrame(r)
    val dm = rootView.resources.displayMetrics
    // Gap between the content root's bottom and the visible frame's bottom. A gap above 100 dp
    // (275 px at density 2.75) means the keyboard is treated as shown.
    val heightDiff = rootView.bottom - r.bottom
    val visibleThreshold = (100 * dm.density).toInt() // 100dp
    return heightDiff > visibleThreshold
}

/**
 * 设置状态栏的亮色或暗色
 *
 * @param isLight true：亮色，false：暗色
 */
fun Activity.setStatusBarLight(isLight: Boolean) {
    val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
    // If no controller is returned, the status bar stays as it is.
    windowInsetsController?.isAppearanceLightStatusBars = isLight
}

/**
 * 设置状态栏的亮色或暗色
 *
 * @param isLight true：亮色，false：暗色
 */
fun Fragment.setStatusBarLight(isLight: Boolean) {
    // Does nothing when the fragment has no activity.
    activity?.setStatusBarLight(isLight)
}

/**
 * 判断当前是否为暗黑模式
 */
fun Context.isDarkMode(): Boolean {
    val flag = resources.configuration.uiMode
    return flag == (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
}

/**
 * 获取剪贴板复制的内容
 */
fun Context.pasteText(): String? {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var pasteText: String? = null
    // Only the first item of the primary clip is read. An empty clipboard shows a toast and
    // returns null.
    if (clipboard.hasPrimaryClip() && (clipboard.primaryClip?.itemCount ?: 0) > 0) {
        pasteText = clipboard.primaryClip?.getItemAt(0)?.coerceToText(this).toString()
    } else {
        // 剪贴板为空
        toast("剪贴板为空")
    }
    return pasteText
}
