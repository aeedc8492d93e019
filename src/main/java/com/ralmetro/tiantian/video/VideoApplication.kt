package com.ralmetro.tiantian.video

import com.example.base.MvvmApplication
import com.ralmetro.tiantian.video.utils.db.DaoManager
import com.ralmetro.tiantian.video.utils.db.SearchHistoryDaoUtilsStore
import com.tencent.mmkv.MMKV

class VideoApplication : MvvmApplication() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        DaoManager.getInstance().init(this)
        SearchHistoryDaoUtilsStore.getInstance().init(this)
    }
}
