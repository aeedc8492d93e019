/*
 * Sends the current build's version number to the server on the fragment's lifecycleScope, and
 * shows TipFragment through childFragmentManager when isUpdate is 1. If status is false, the
 * server message is toasted; if no update is offered, "已是最新版本" is toasted. Both toasts appear only
 * when showToastWhenLatest is true, so passing false keeps these outcomes silent. Any exception is
 * only logged through L.d.
 */
package com.ralmetro.tiantian.video.common

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.base.extensions.toast
import com.example.base.utils.AppUtils
import com.example.base.utils.L
import com.ralmetro.tiantian.video.net.ApiFactory
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import kotlinx.coroutines.launch

/**
 * 检查新版本：有新版本时弹窗，确定后用浏览器打开下载地址；强制更新时取消即退出
 */
object AppUpdate {

    fun checkUpdate(fragment: Fragment, showToastWhenLatest: Boolean) {
        // lifecycleScope cancels this work when the fragment is destroyed, so a late response is
        // not handled on a dead fragment.
        fragment.lifecycleScope.launch {
            try {
                // The version number is sent as a string, and the server decides through isUpdate.
                val result = ApiFactory.apiService.getVersionUpdate(AppUtils.buildVersionNo().toString())
                val update = result.data
                if (!result.status) {
                    if (showToastWhenLatest) toast(result.message)
                } else if (update.isUpdate == 1) {
                    val dialog = TipFragment.newInstance(
                        "发现新版本 ${update.versionName}", update.updateBody,
                        if (update.isConstraint == 1) "退出" else "以后再说", "立即更新"
                    )
                    dialog.setOnSelectListener {
                        if (it == 1) {
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.androidUrl)))
                        } else if (update.isConstraint == 1) {
                            fragment.requireActivity().finish()
                        }
                    }
                    dialog.show(fragment.childFragmentManager, null)
                } else if (showToastWhenLatest) {
                    toast("已是最新版本")
                }
            } catch (e: Exception) {
                L.d(e)
            }
        }
    }
}
