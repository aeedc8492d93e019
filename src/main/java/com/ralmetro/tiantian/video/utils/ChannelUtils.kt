/*
 * Resolves the app's distribution channel name and caches it under the key "app_channel" in the
 * MMKV store, so the readers run only when nothing is stored yet. getChannelBy tries the Hume,
 * Turbo, VasDolly and Walle readers in that order, then falls back to UMENG_CHANNEL manifest
 * meta-data. getChannel() stores whatever that chain returns.
 */
package com.ralmetro.tiantian.video.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.example.base.utils.MMKVUtils
import com.example.base.utils.Utils
import com.kwai.monitor.payload.TurboHelper
import com.meituan.android.walle.WalleChannelReader
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ChannelUtils {
    fun getChannel(): String {
        // A lookup runs only while the stored value is empty; once a non-empty channel is saved,
        // later calls skip every reader.
        if (TextUtils.isEmpty(MMKVUtils.getString("app_channel"))) {
            MMKVUtils.put("app_channel", getChannelBy())
        }
        return MMKVUtils.getString("app_channel").toString()
    }

    /**
     * The order of readers sets precedence: an APK carrying several channel markers reports the
     * first non-empty one, which is also stored.
     */
    fun getChannelBy(): String? {
        // 巨量引擎 Hume 渠道读取
        val channel = HumeSDK.getChannel(Utils.app)
        if (!TextUtils.isEmpty(channel)) {
            MMKVUtils.put("app_channel", channel)
            return channel
        }
        // 快手 Turbo 渠道读取
        val channelTurbo = TurboHelper.getChannel(Utils.app)
        if (!TextUtils.isEmpty(channelTurbo)) {
            MMKVUtils.put("app_channel", channelTurbo)
            return channelTurbo
        }
        // vasdolly 渠道读取
        val channelVasdolly = ChannelReaderUtil.getChannel(Utils.app)
        if (!TextUtils.isEmpty(channelVasdolly)) {
            MMKVUtils.put("app_channel", channelVasdolly)
            return channelVasdolly
        }
        // walle 渠道读取
        val walleChannel = WalleChannelReader.getChannel(Utils.app)
        if (!TextUtils.isEmpty(walleChannel)) {
            MMKVUtils.put("app_channel", walleChannel)
            return walleChannel!!
        }
        //友盟渠道读取
        return getChannel(Utils.app)
    }

    /**
     * 友盟渠道号
     */
    private fun getChannel(context: Context): String? {
        try {
            // GET_META_DATA is required here, otherwise metaData is not filled in.
            val applicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val versionName = applicationInfo.metaData.getString("UMENG_CHANNEL")
            if (!TextUtils.isEmpty(versionName)) {
                return versionName
            }
        } catch (e: Exception) {
            // Any exception during the lookup is printed, and the method then returns null.
            e.printStackTrace()
        }
        return null
    }
}
