package com.ralmetro.tiantian.video.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object AndroidIdUtils {
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
