/*
 * Holds the application set by init and hands it out through app, which throws until init has run.
 */
package com.example.base.utils

import com.example.base.MvvmApplication

/**
 * Utils初始化相关
 */
object Utils {
    private lateinit var instance: MvvmApplication

    fun init(application: MvvmApplication) {
        Utils.instance = application
    }

    /**
     * 获取Application
     *
     * @return Application
     */
    val app: MvvmApplication
        get() {
            if (::instance.isInitialized) return instance
            throw RuntimeException("Utils::Init::Invoke init(context) first!")
        }
}
