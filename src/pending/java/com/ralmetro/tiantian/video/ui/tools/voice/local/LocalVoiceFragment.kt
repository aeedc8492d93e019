package com.ralmetro.tiantian.video.ui.tools.voice.local

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import anim.animatorIn
import anim.animatorOut
import android.os.Build
import android.widget.MediaController
import callback.PhotoPickCallback
import com.example.base.ui.BaseFragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.databinding.FragmentLocalVideoBinding
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.ui.search.result.video.ClickListenerWrapper
import com.ralmetro.tiantian.video.utils.PhotoEngine
import com.ralmetro.tiantian.video.weight.ExtractVideoController
import config.PhotoPickerConfig
import java.util.Arrays
import permission.PermissionChecker
import permission.PermissionHelper
import picker.PhotoPickerLauncher
import toast.ToastHelper

class LocalVoiceFragment : BaseFragment<FragmentLocalVideoBinding, LocalVoiceViewModel>() {
    private val controller by lazy {
        ExtractVideoController(requireActivity())
    }
    private var videoPath: String = ""
    /**
     * From API 33, storage reading is split into per-media permissions; older releases use the
     * single external storage permission.
     */
    private val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                READ_MEDIA_IMAGES,
                READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(READ_EXTERNAL_STORAGE)
        }

    override fun initView() {
        super.initView()

    }

    override fun initObserver() {

    }

    override fun initListener() {
        super.initListener()
        // Without permission a tip dialog is shown first; PermissionTipListener decides what
        // follows the user's choice.
        binding!!.tvAddVideo.setOnClickListener(ClickListenerWrapper(1) {
            val permissionList = ArrayList<String>()
            permissionList.addAll(PermissionHelper.asList(permissions))
            if (!PermissionChecker.isGranted(requireContext(), permissionList)) {
                TipFragment.newInstance(
                    "温馨提示",
                    "此功能需要您授权允许相册权限，以便正常访问本地相册",
                    "取消",
                    "允许", false
                ).setListener(PermissionTipListener(this))
                    .show(childFragmentManager, null)
            } else {
                pickVideo()
            }
        })
        // Clearing the path makes the next button refuse to proceed until a new video is picked.
        binding!!.clearBtn.setOnClickListener(ClickListenerWrapper(1) {
            binding!!.mVideoView.animatorOut()
            binding!!.tvAddVideo.animatorIn()
            videoPath = ""
            binding!!.mVideoView.stopPlayback()
        })
        binding!!.nextBtn.setOnClickListener(ClickListenerWrapper(1) {
            // An empty path means no video is selected.
            if (videoPath == "") {
                ToastHelper.show(this, "请选择视频")
                return@ClickListenerWrapper
            }
            if (binding!!.mVideoView.isPlaying) {
                binding!!.mVideoView.pause()
            }

        })
    }

    override fun initData() {
        super.initData()
    }
    /**
     * Picker settings are written to PhotoPickerConfig before start, so they must be set here each
     * time to apply to this launch.
     */
    private fun pickVideo() {
        val pickerRequest = PhotoPickerLauncher.create(this, PhotoEngine.getInstance())
        // Picker options: file provider authority, videos only, single selection
        PhotoPickerConfig.fileProviderAuthority = "com.ralmetro.tiantian.video.fileprovider"
        PhotoPickerConfig.mediaTypes = Arrays.asList("video")
        PhotoPickerConfig.maxCount = 1
        pickerRequest.start(object : PhotoPickCallback {

            override fun onResult(photos: ArrayList<Photo>) {
                binding!!.mVideoView.animatorIn()
                binding!!.tvAddVideo.animatorOut()
                // With maxCount of 1, only the first result is read.
                videoPath = photos[0].path
                // A fresh controller is attached for each picked video, anchored to the view it
                // controls.
                val mediaController = MediaController(requireContext())
                binding!!.mVideoView.setMediaController(mediaController)
                mediaController.setAnchorView(binding!!.mVideoView)
                binding!!.mVideoView.setVideoPath(videoPath)
                binding!!.mVideoView.start()
                binding!!.mVideoView.setOnPreparedListener {

                }

            }

            override fun onCancel() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.mVideoView?.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        binding!!.mVideoView?.pause()
    }

    /**
     * Resumes playback on return; when no video path has been set there is nothing to play.
     */
    override fun onResume() {
        super.onResume()
        if (!binding!!.mVideoView.isPlaying) {
            binding!!.mVideoView?.start()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
