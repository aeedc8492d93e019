/*
 * Reads the full display size through the application's WindowManager and returns -1 when that
 * service is unavailable.
 */
package com.example.base.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.example.base.utils.Utils.app

object ScreenUtils {
    // 获取屏幕高度
    fun getScreenHeight(): Int {
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        return if (windowManager != null) {
            val screenHeight: Point = Point()
            // getRealSize fills the Point with the whole display, system bars included, not just
            // the area left for the app.
            windowManager.defaultDisplay.getRealSize(screenHeight)
            return screenHeight.y // 获取手机屏幕高度
        } else {
            -1 // 如果没有WindowManager，返回-1表示无效值
        }
    }

    // 获取屏幕宽度
    fun getScreenWidth(): Int {
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        return if (windowManager != null) {
            val screenHeight: Point = Point()
            windowManager.defaultDisplay.getRealSize(screenHeight)
            return screenHeight.x // 获取手机屏幕宽度
        } else {
            -1 // 如果没有WindowManager，返回-1表示无效值
        }
    }
}
