/*
 * Stores key-value pairs and Gson-serialized objects in one private SharedPreferences file,
 * reached through the application held by Utils, so Utils.init must run before any call except
 * putFloat. Primitive put methods write with commit and return its success flag, while getters
 * fall back to per-type defaults. Object and list helpers turn values into JSON, store it with
 * putString and read it back with getString. An empty string means nothing is stored, and parse
 * failures come back as null or an empty list.
 */
package com.example.base.utils

import android.content.Context
import com.example.base.utils.Utils.app
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * SharePreferences工具类
 */
object SPUtils {
    /*
     SharedPreferences文件名
    */
    private const val PREFERENCE_NAME = "kotlin_preference"

    /**
     * 存储基本数据类型
     */
    fun putString(key: String, value: String): Boolean {
        val editor = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        // commit writes synchronously and returns true only if the new value reached persistent
        // storage.
        return editor.commit()
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // The elvis guarantees a non-null result, so a missing key yields defaultValue.
        return app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue)
                ?: ""
    }

    fun putInt(key: String, value: Int): Boolean {
        val editor = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(key, value)
        return editor.commit()
    }

    fun getInt(key: String, defaultValue: Int = -1): Int {
        return app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue)
    }

    fun putLong(key: String, value: Long): Boolean {
        val editor = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
        editor.putLong(key, value)
        return editor.commit()
    }

    fun getLong(key: String, defaultValue: Long = -1L): Long {
        return app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue)
    }

    /**
     * Uses the caller's Context instead of app, so this one writer does not need Utils.init.
     */
    fun putFloat(context: Context, key: String, value: Float): Boolean {
        val editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
        editor.putFloat(key, value)
        return editor.commit()
    }

    fun getFloat(key: String, defaultValue: Float = -1f): Float {
        return app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getFloat(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        val editor = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, value)
        return editor.commit()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue)
    }

    /**
     * 判断SharedPreferences中是否存在该key
     */
    operator fun contains(key: String): Boolean {
        return app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).contains(key)
    }

    /**
     * 清除指定数据
     */
    fun remove(key: String) {
        val edit = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
        // apply writes asynchronously and returns nothing, unlike the commit-based writers.
        edit.remove(key).apply()
    }

    /**
     * 清除所有数据
     */
    fun clearAllData(): Boolean {
        val editor = app.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
        editor.clear()
        return editor.commit()
    }

    /**
     * 存储类对象
     */
    fun <T> putObject(key: String, obj: T?) {
        // A null object is stored as an empty string, which getObject reads as absent, but
        // contains still reports the key as present.
        if (obj == null) {
            //注意，此处没有处理的删除
            putString(key, "")
        } else {
            putString(key, Gson().toJson(obj))
        }
    }

    fun putObject(obj: Any?) {
        if (obj == null) {
            return
        }
        val json = Gson().toJson(obj)
        // The key is the class's simple name, so two classes with the same simple name in
        // different packages share one entry; getObject(clazz) reads it back.
        putString(obj.javaClass.simpleName, json)
    }

    inline fun <reified T> putList(list: List<T>?) {
        if (list == null) return
        val json = Gson().toJson(list)
        // reified lets T be read at run time, so a List<User> is stored under "list_User" and
        // getList<User>() finds it.
        putString("list_" + T::class.java.simpleName, json)
    }


    /**
     * 获取类对象
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val s = getString(key)
        // Empty means the key was never written or was set through putObject(null).
        if (s.isEmpty()) return null
        return try {
            // Only JsonSyntaxException is caught; other Gson exceptions reach the caller.
            Gson().fromJson(s, clazz)
        } catch (e: JsonSyntaxException) {
            //这里除非不可逆情况，否则就无需进行处理。比如请求的Json和本地对象很久没修改而不一致
            //可以根据实际需求决定是否删除key,删除本地缓存
            null
        }
    }

    fun <T> getObject(clazz: Class<T>): T? {
        // Looks up the same simple-name key that putObject(obj) writes.
        val s = getString(clazz.simpleName)
        if (s.isEmpty()) return null
        return try {
            Gson().fromJson(s, clazz)
        } catch (e: JsonSyntaxException) {
            //这里除非不可逆情况，否则就无需进行处理。比如请求的Json和本地对象很久没修改而不一致
            //可以根据实际需求决定是否删除key,删除本地缓存
            null
        }
    }

    inline fun <reified T> getList(): List<T> {
        val json = getString("list_" + T::class.java.simpleName)
        if (json.isEmpty()) return emptyList()
        try {
            val gson = Gson()
            // 泛型信息可以在方法调用处推断，使用reified关键字修饰
            return gson.fromJson<List<T>>(json, object : TypeToken<List<T>>() {}.type)!!
        } catch (e: Exception) {
            //这里除非不可逆情况，否则就无需进行处理。比如请求的Json和本地对象很久没修改而不一致
            //可以根据实际需求决定是否删除key,删除本地缓存
            return emptyList()
        }
    }

    /**
     * A one-argument call resolves to these overloads, which pass the same defaults as the
     * parameter defaults above.
     */
    fun getBoolean(key: String): Boolean = getBoolean(key, false)

    fun getFloat(key: String): Float = getFloat(key, -1f)

    fun getInt(key: String): Int = getInt(key, -1)

    fun getLong(key: String): Long = getLong(key, -1L)
}
