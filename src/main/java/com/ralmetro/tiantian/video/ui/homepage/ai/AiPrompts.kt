/*
 * Gathers prompts shared by the AI screens: picking reference photos behind a storage permission
 * check, the out-of-points prompt and the membership prompt. Each builds a TipFragment or
 * VipDialogFragment, shows it on the fragment's child manager, and opens a page through
 * PublicActivity when the user confirms.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai

import android.os.Build
import androidx.fragment.app.Fragment
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.activity.PublicActivity
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.dialog.VipDialogFragment
import com.ralmetro.tiantian.video.ui.homepage.ai.purchase.PurchaseFragment
import com.ralmetro.tiantian.video.ui.mine.vip.VipFragment
import com.ralmetro.tiantian.video.utils.GlideEngine

/**
 * 选择参考图片：Android 13 起先说明并申请相册权限，选中的图片替换 [selected] 后回调 [onPicked]
 */
fun Fragment.pickReferencePhotos(selected: ArrayList<Photo>, max: Int, onPicked: () -> Unit) {
    // Held as a lambda so the album opens either right away or only after the permission grant
    // below; it pre-ticks the photos already chosen, so reopening edits the current selection.
    val select = {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.ralmetro.tiantian.video.fileprovider")
            .setSelectedPhotos(selected)
            .setCount(max)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // The list is changed in place rather than replaced, so an adapter holding the
                    // same list sees the new photos once onPicked runs.
                    selected.clear()
                    selected.addAll(photos)
                    onPicked()
                }

                // Cancelling leaves the current selection unchanged.
                override fun onCancel() {
                }
            })
    }
    // Below API 33, no media permission is asked for here.
    if (Build.VERSION.SDK_INT < 33 || XXPermissions.isGranted(requireContext(), arrayOf("android.permission.READ_MEDIA_IMAGES"))) {
        select()
        return
    }
    val dialog = TipFragment.newInstance(
        "温馨提示",
        "此功能需要您授权允许相册权限，以便正常使用本地相册上传参考图片",
        "取消",
        "允许"
    )
    dialog.setOnSelectListener {
        if (it == 1) {
            // The album opens only if every requested permission was granted.
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request { _, all ->
                    if (all) select()
                }
        }
    }
    dialog.show(childFragmentManager, null)
}

/**
 * 积分不足
 */
fun Fragment.poorPointsDialog() {
    val dialog = TipFragment.newInstance("提示", "您的积分不足，是否前往购买积分？", "取消", "去购买")
    dialog.setOnSelectListener {
        if (it == 1) {
            PublicActivity.start(requireActivity(), PurchaseFragment::class.java)
        }
    }
    dialog.show(childFragmentManager, null)
}

/**
 * 开通会员弹窗
 */
fun Fragment.vipDialog() {
    val dialog = VipDialogFragment()
    dialog.setOnSelectListener {
        PublicActivity.start(requireContext(), VipFragment::class.java)
    }
    dialog.show(childFragmentManager, "")
}
