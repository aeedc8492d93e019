/*
 * Runs the app-wide setup after the base class's Utils.init, and saves the OAID it receives
 * through MMKVUtils under the key "oaid".
 */
package com.ralmetro.tiantian.video

import com.bytedance.ads.convert.listener.OaidListener
import com.example.base.MvvmApplication
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.utils.db.DaoManager
import com.ralmetro.tiantian.video.utils.db.SearchHistoryDaoUtilsStore
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

class VideoApplication : MvvmApplication(), OaidListener {

    override fun onCreate() {
        super.onCreate()
        // MMKV must be initialized before its default instance is used, so every MMKVUtils call
        // depends on this line running first.
        MMKV.initialize(this)
        DaoManager.getInstance().init(this)
        SearchHistoryDaoUtilsStore.getInstance().init(this)
        // Sets a static default that SmartRefreshLayout instances created afterwards use, such as
        // the one on the points detail screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
    }

    /**
     * 巨量引擎转化 SDK 取得的 OAID，由 RequestInterceptor 作为 advertId 上报
     */
    override fun onFetchOAID(oaid: String) {
        MMKVUtils.put("oaid", oaid)
    }
}
