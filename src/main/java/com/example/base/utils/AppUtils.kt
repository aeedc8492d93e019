/*
 * Reads the running app's version name, version code and app name through the application context
 * in Utils.app. When the package lookup throws NameNotFoundException, it returns an empty name or
 * 0.
 */
package com.example.base.utils

import android.content.pm.PackageManager
import com.example.base.R

object AppUtils {
    /**
     * get current app version name
     */
    val appVersionName: String
        get() {
            var versionName: String
            try {
                val pi = Utils.app.packageManager.getPackageInfo(
                    Utils.app.packageName, 0
                )
                versionName = pi.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                versionName = ""
            }

            return versionName
        }

    /**
     * get current app name
     */
    val appName: String
        get() = Utils.app.resources.getString(R.string.app_name)

    /**
     * get current app version No
     */
    fun buildVersionNo(): Int {
        try {
            val pi = Utils.app.packageManager.getPackageInfo(
                Utils.app.packageName, 0
            )
            // Returns the int versionCode field of PackageInfo, while the 0 after the catch marks
            // a failed lookup.
            return pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return 0
    }
}
