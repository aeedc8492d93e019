/*
 * Shows the current user's invitation card with their nickname, invite code and a QR code of the
 * invitation URL overlaid with the app logo. The user data comes from a UserEntity passed in the
 * fragment arguments. initData builds the QR bitmap once, and both button handlers in initListener
 * do nothing when no user was passed. The share button sends the invitation URL to WeChat. The
 * save button writes a snapshot of the whole card layout to the gallery, first explaining the need
 * in a tip dialog and asking for storage permission when it is not yet granted.
 */
package com.ralmetro.tiantian.video.ui.mine.code

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.hjq.permissions.XXPermissions
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentQrcodeBinding
import com.ralmetro.tiantian.video.entity.ShareEntity
import com.ralmetro.tiantian.video.entity.UserEntity
import com.ralmetro.tiantian.video.manager.ShareUtils
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.utils.QRCode
import com.ralmetro.tiantian.video.utils.SaveImageUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class QrcodeFragment : BaseFragment<FragmentQrcodeBinding, QrcodeViewModel>() {
    /**
     * Holds the generated QR image. Saving only goes ahead when it is set, although the saved
     * picture is drawn from the card layout rather than from this bitmap.
     */
    private var bmp: Bitmap? = null
    /**
     * Read once, on first access, from the "userEntity" argument. It uses the class-typed
     * getSerializable on Android 13 and above and the untyped call on older versions.
     */
    private val userEntity: UserEntity? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("userEntity", UserEntity::class.java)
        } else {
            arguments?.getSerializable("userEntity") as UserEntity
        }
    }
    private val permissionList = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

    override fun initView() {
        super.initView()

    }

    override fun initData() {
        super.initData()
        if (userEntity != null) {
            binding.tvNickname.text = userEntity?.nickname
            binding.tvInvite.text = "邀请码：" + userEntity?.code
            // Encodes the invitation URL into a 500-pixel QR code and places the app logo, decoded
            // from resources, on it.
            bmp = QRCode.createQRCodeWithLogo(
                userEntity?.invitationUrl, 500, BitmapFactory.decodeResource(resources, R.mipmap.logo)
            )
            binding.ivQrcode.setImageBitmap(bmp)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivShare.click {
            if (userEntity == null) return@click
            val shareEntity =
                ShareEntity("天天好物", "天天好物-短视频素材文案", userEntity?.invitationUrl, "")
            ShareUtils.shareUrl(requireActivity(), SHARE_MEDIA.WEIXIN, shareEntity) {
                toast("分享成功")
            }
        }
        binding.saveBtn.click {
            if (userEntity == null) return@click
            // Saves straight away when storage permission is already held; otherwise a tip dialog
            // explains the reason before the system request.
            if (XXPermissions.isGranted(requireActivity(), permissionList)) {
                if (bmp != null) {
                    SaveImageUtils.saveImage(
                        requireActivity(), SaveImageUtils.createBitmapFromView(binding.qrcodeLayout)
                    )
                }
            } else {
                TipFragment.newInstance(
                    getString(R.string.warm_tip_txt),
                    "需要您授权存储权限，以便保存邀请码到本地相册",
                    getString(R.string.refuse_txt),
                    getString(R.string.agree_txt),
                    true
                ).apply {
                    setOnSelectListener {
                        // Any nonzero selection from the dialog starts the permission request, and
                        // the card is saved only if every requested permission was granted.
                        if (it != 0) {
                            XXPermissions.with(this@QrcodeFragment).permission(permissionList)
                                .request { _, all ->
                                    if (all && bmp != null) {
                                        SaveImageUtils.saveImage(
                                            this@QrcodeFragment.requireActivity(),
                                            SaveImageUtils.createBitmapFromView(this@QrcodeFragment.binding.qrcodeLayout)
                                        )
                                    }
                                }
                        }
                    }
                }.show(childFragmentManager, null)
            }
        }
    }
}
