package com.ralmetro.tiantian.video.ui.tools.extract

import androidx.lifecycle.MutableLiveData

import com.example.base.viewmodel.BaseViewModel
import com.ralmetro.tiantian.video.entity.AnalyzVideoEntity

import util.ToastHelper

class ExtractVideoViewModel : BaseViewModel() {

    val videoLiveData = MutableLiveData<AnalyzVideoEntity>()


    /**
     * An empty link shows a prompt and sends no request or loading dialog.
     */
    fun getVideoInfo(url: String) {
        if (url.isEmpty()) {
            ToastHelper.showToast(this, "请输入短链接")
        } else {
            // The loading dialog is shown before the request starts.
            showLoadingDialog()
            // 发起解析请求，第二个参数处理请求失败
            request(AnalyzeVideoBlock(url, this, null), AnalyzeVideoErrorBlock(this, null))
        }
    }

}
