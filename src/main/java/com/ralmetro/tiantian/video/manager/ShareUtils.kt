/*
 * Shares a web link to a chosen social platform through the Umeng share SDK. shareUrl builds a
 * UMWeb card from the ShareEntity's url, title, content and image, and falls back to the app logo
 * when no image is given. clickFun runs only when the platform reports a result.
 */
package com.ralmetro.tiantian.video.manager

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.example.base.extensions.toast
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.entity.ShareEntity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtils {

    /**
     * 链接分享
     * @param activity 上下文
     * @param shareMedia 分享类型
     * @param shareBean 分享参数
     */
    fun shareUrl(activity: FragmentActivity, shareMedia: SHARE_MEDIA, shareBean: ShareEntity, clickFun: () -> Unit) {
        // A null or empty url makes the method return silently, so nothing is shared and clickFun
        // is not called.
        if (!TextUtils.isEmpty(shareBean.url)) {
            val web = UMWeb(shareBean.url)
            web.title = shareBean.title
            if (TextUtils.isEmpty(shareBean.img)) {
                web.setThumb(UMImage(activity, R.mipmap.logo))
            } else {
                web.setThumb(UMImage(activity, shareBean.img))
            }
            web.description = shareBean.content
            ShareAction(activity).withMedia(web).setPlatform(shareMedia).setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {
                }

                // This is the only path that calls clickFun. Cancel and error show toasts instead.
                override fun onResult(platform: SHARE_MEDIA) {
                    clickFun()
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    toast("取消分享")
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                    toast("分享失败，请重试")
                }
            }).share()
        }
    }

}
