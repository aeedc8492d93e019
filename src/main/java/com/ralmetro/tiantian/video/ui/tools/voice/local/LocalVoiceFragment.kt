/*
 * Lets the user pick one local video from the album and preview it in a VideoView. Tapping add
 * checks the media read permissions, asking for them through a tip dialog if needed, then opens
 * the EasyPhotos picker limited to videos. The chosen path goes into videoPath, the add prompt is
 * swapped for the player, and playback starts with a MediaController. Clear empties videoPath and
 * hides the player, and next only goes on once a path is set. The lifecycle methods pause, restart
 * or stop playback to match the fragment's state.
 */
package com.ralmetro.tiantian.video.ui.tools.voice.local

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.os.Build
import android.widget.MediaController
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.ralmetro.tiantian.video.databinding.FragmentLocalVideoBinding
import com.ralmetro.tiantian.video.ui.dialog.TipFragment
import com.ralmetro.tiantian.video.utils.GlideEngine
import com.ralmetro.tiantian.video.weight.ExtractVideoController

class LocalVoiceFragment : BaseFragment<FragmentLocalVideoBinding, LocalVoiceViewModel>() {
    private val controller by lazy {
        ExtractVideoController(requireActivity())
    }
    /**
     * An empty string means no video is chosen; nextBtn checks for it and clearBtn resets to it.
     */
    private var videoPath: String = ""
    /**
     * On API 33 and later, separate image and video read permissions replace
     * READ_EXTERNAL_STORAGE. The array is chosen once, when the fragment is constructed.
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

    override fun initObserve() {
        super.initObserve()
    }

    override fun initListener() {
        super.initListener()
        // Without permission a tip dialog is shown first; 允许 asks for the permission and then
        // picks.
        binding!!.tvAddVideo.click {
            if (!XXPermissions.isGranted(requireContext(), permissions)) {
                TipFragment.newInstance(
                    "温馨提示",
                    "此功能需要您授权允许相册权限，以便正常访问本地相册",
                    "取消",
                    "允许", false
                ).apply {
                    setOnSelectListener {
                        // pickVideo runs only when the callback reports that every requested
                        // permission was granted; a partial grant does nothing.
                        if (it == 1) XXPermissions.with(this@LocalVoiceFragment).permission(*permissions).request { _, all -> if (all) pickVideo() }
                    }
                }.show(childFragmentManager, null)
            } else {
                pickVideo()
            }
        }
        binding!!.clearBtn.click {
            binding!!.mVideoView.gone()
            binding!!.tvAddVideo.visible()
            videoPath = ""
            // Stops playback after the player is hidden and the path is cleared.
            binding!!.mVideoView.stopPlayback()
        }
        binding!!.nextBtn.click {
            if (videoPath == "") {
                toast("请选择视频")
                return@click
            }
            // With a video chosen, playback is paused before going on.
            if (binding!!.mVideoView.isPlaying) {
                binding!!.mVideoView.pause()
            }

        }
    }

    override fun initData() {
        super.initData()
    }
    private fun pickVideo() {
        // Picker options: file provider authority, videos only, single selection
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.ralmetro.tiantian.video.fileprovider")
            .filter("video")
            .setCount(1)
            .start(object : SelectCallback() {

            override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                binding!!.mVideoView.visible()
                binding!!.tvAddVideo.gone()
                // setCount(1) limits the result to one entry, so only the first element is read.
                videoPath = photos[0].path
                val mediaController = MediaController(requireContext())
                binding!!.mVideoView.setMediaController(mediaController)
                // Anchoring to the VideoView places the playback controls over the player.
                mediaController.setAnchorView(binding!!.mVideoView)
                binding!!.mVideoView.setVideoPath(videoPath)
                // VideoView holds a start() made before the video is prepared and begins playback
                // once preparation finishes.
                binding!!.mVideoView.start()
                binding!!.mVideoView.setOnPreparedListener {

                }

            }

            // Cancelling leaves the current selection and player as they were.
            override fun onCancel() {}
        })
    }

    override fun onDestroyView() {
        // Stops playback before the superclass destroys the view.
        binding!!.mVideoView?.stopPlayback()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground.
        binding!!.mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // On return, playback restarts unless it is already running.
        if (!binding!!.mVideoView.isPlaying) {
            binding!!.mVideoView?.start()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
