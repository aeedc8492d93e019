/*
 * Keeps one process-wide, insertion-ordered list of activities in a companion object, so callers
 * can get the newest, check whether an activity class is present, or finish them all.
 */
package com.example.base.global

import android.app.Activity
import java.util.LinkedList

/**
 * <pre>
 *     desc   : activity进程管理器
 * </pre>
 */
class ActivityGlobalManager {

    companion object {

        private val mActivityList: LinkedList<Activity> by lazy {
            LinkedList<Activity>()
        }

        fun addActivity(activity: Activity) = mActivityList.add(activity)

        fun removeActivity(activity: Activity) = mActivityList.remove(activity)

        fun hasActivity(clazz: Class<out Activity>): Boolean {
            // Compares exact runtime classes, so a subclass instance does not match.
            return mActivityList.any { it.javaClass == clazz }
        }

        fun lastOrNull(): Activity? = mActivityList.lastOrNull()

        val allActivity: LinkedList<Activity> get() = mActivityList

        fun clear() {
            mActivityList.clear()
        }

        /**
         * 退出App
         */
        fun exitApp() {
            mActivityList.forEach {
                it.finish()
            }
        }
    }

}
