/*
 * Puts objects and lists into a Bundle as Gson JSON strings, keyed by the simple class name. A
 * bundle can therefore hold only one object, or one list, per simple class name.
 */
package com.example.base.extensions

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// 传递obj

fun Bundle.putObject(any: Any?) {
    if (any != null) {
        // The key comes from the runtime class. getObject looks up the reified T instead, so the
        // two match only when T is exactly that class.
        putString(any::class.java.simpleName, Gson().toJson(any))
    }
}

inline fun <reified T> Bundle.getObject(): T? {
    return try {
        // Gson returns null for a missing key, and any parse exception also turns into null.
        Gson().fromJson(
            getString(T::class.java.simpleName),
            T::class.java
        )
    } catch (e: Exception) {
        null
    }
}

// 传递list

inline fun <reified T> Bundle.putList(list: List<T>) {
    putString("list" + T::class.java.simpleName, Gson().toJson(list))
}

inline fun <reified T> Bundle.getList(): List<T> {
    return try {
        // The key is "list" plus the element's simple name. Any failure returns an empty list.
        Gson().fromJson(
            getString("list" + T::class.java.simpleName),
            object : TypeToken<List<T>>() {}.type
        )
    } catch (e: Exception) {
        emptyList()
    }
}
