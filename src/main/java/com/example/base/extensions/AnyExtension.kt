/*
 * Turns an object's fields into a string map by reflection, and gives color lookup and toast
 * helpers that use the context held in Utils.app.
 */
package com.example.base.extensions

import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.example.base.utils.Utils

// 转换工具类

fun Any.toMap(): ArrayMap<String, String> {
    val map = ArrayMap<String, String>()
    // Reads only the fields declared on the receiver's own class, not inherited ones. Null fields
    // are skipped, and each other field is stored by its name as its toString().
    this::class.java.declaredFields
        .forEach {
            it.isAccessible = true
            val value = it.get(this)
            if (value != null) {
                map[it.name] = value.toString()
            }
        }
    return map
}

/**
 * ContextCompat.getColor 的优化一行版
 */
fun Any.getColor(@ColorRes resId: Int) = ContextCompat.getColor(Utils.app, resId)

fun longToast(msg: CharSequence?) {
    // A null message shows no toast.
    if (msg == null) return
    Toast.makeText(Utils.app, msg, Toast.LENGTH_LONG).show()
}

fun Any.toast(msg: CharSequence?) {
    if (msg == null) return
    Toast.makeText(Utils.app, msg, Toast.LENGTH_SHORT).show()
}
