/*
 * Keeps a process-wide ordered list of Activities that register and unregister themselves. Other
 * code can use it to get the newest one, check for a class or finish them all.
 */
package com.example.base.common

import android.app.Activity
import java.util.LinkedList

class ActivityManager {
    companion object {
        private val mActivityList by lazy { LinkedList<Activity>() }

        fun addActivity(activity: Activity) =
            mActivityList.add(activity)

        fun removeActivity(activity: Activity) =
            mActivityList.remove(activity)

        /**
         * Matches the exact runtime class, so subclasses of clazz do not count.
         */
        fun hasActivity(clazz: Class<out Activity>) =
            mActivityList.any { it.javaClass == clazz }

        fun lastOrNull() =
            mActivityList.lastOrNull()

        fun getAllActivity() =
            mActivityList

        fun clear() {
            mActivityList.clear()
        }

        fun exitApp() {
            // Only calls finish; entries stay listed until removeActivity or clear runs.
            val iterator = mActivityList.iterator()
            while (iterator.hasNext()) {
                iterator.next().finish()
            }
        }
    }
}
