/*
 * Turns a Drawable into a Bitmap. A BitmapDrawable returns its own bitmap; any other drawable is
 * drawn onto a new bitmap sized from its intrinsic dimensions.
 */
package com.example.base.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Drawable 转 Bitmap
 */
fun Drawable.toBitmap(): Bitmap {
    if (this@toBitmap is BitmapDrawable) {
        // This is the drawable's own bitmap object, so changes to it also show in the drawable.
        return this@toBitmap.bitmap
    }

    var bitmap: Bitmap

    val width = intrinsicWidth
    val height = intrinsicHeight

    // Drawables that are not opaque get ARGB_8888 so transparency is kept; opaque ones use 16-bit
    // RGB_565.
    val config = if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    bitmap = if (width > 0 && height > 0) {
        Bitmap.createBitmap(width, height, config)
    } else {
        // A drawable with no intrinsic size, such as one reporting -1, is drawn into a 1×1 bitmap.
        Bitmap.createBitmap(1, 1, config)
    }

    val canvas = Canvas(bitmap)
    // Changes the drawable's bounds, and they stay changed after this returns.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return bitmap
}
