/*
 * Carries objects and lists through Intent extras as Gson JSON strings. Objects are keyed by their
 * class's simple name, and lists by "list" plus the element's simple name. So put and get must use
 * the same class, and a second value of that class replaces the first.
 */
package com.example.base.extensions

import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Intent.putObject(any: Any) {
    putExtra(any.javaClass.simpleName, Gson().toJson(any))
}

/**
 * Returns null, and getList returns an empty list, when Gson throws.
 */
inline fun <reified T> Intent.getObject(): T? {
    try {
        return Gson().fromJson(getStringExtra(T::class.java.simpleName), T::class.java)
    } catch (e: Exception) {
        return null
    }
}

inline fun <reified T> Intent.putList(list: List<T>) {
    putExtra("list" + T::class.java.simpleName, Gson().toJson(list))
}

inline fun <reified T> Intent.getList(): List<T> {
    return try {
        Gson().fromJson(getStringExtra("list" + T::class.java.simpleName),object : TypeToken<List<T>>() {}.type)
    } catch (e: Exception) {
        emptyList()
    }
}
