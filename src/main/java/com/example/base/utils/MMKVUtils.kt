/*
 * Key-value helpers on MMKV's default instance, which is fetched again on each access; when it is
 * null, writes are skipped and getters return null.
 */
package com.example.base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKV 键值存储
 */
object MMKVUtils {
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    fun put(key: String, value: Any?) {
        when (value) {
            // Null deletes the key, and any type not listed, such as a Double 1.5, is stored as
            // the string "1.5".
            null -> removeKey(key)
            is Boolean -> mmkv?.encode(key, value)
            is String -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Parcelable -> mmkv?.encode(key, value)
            else -> mmkv?.encode(key, value.toString())
        }
    }

    /**
     * An absent key reads as false.
     */
    fun getBoolean(key: String): Boolean? = mmkv?.decodeBool(key, false)

    fun getString(key: String): String? = mmkv?.decodeString(key)

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
