/*
 * Looks up the platform status_bar_height dimen by name, and because getIdentifier returns 0 when
 * it is absent, the height falls back to 0 pixels.
 */
package com.example.base.utils

import android.annotation.SuppressLint
import android.content.Context

object DensityUtils {
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
