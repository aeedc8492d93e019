/*
 * Plays videos in one looping VideoView and reacts to the view model's data. loadData resets the
 * view model, then calls launch with getVideoList and getVideoAndAudio as its two blocks. The
 * video-and-audio result opens a download dialog, a compose dialog or a toast. The lifecycle
 * callbacks pause, resume and release the player, and resuming depends on a shared visibility flag
 * that setUserVisibleHint sets.
 */
package com.ralmetro.tiantian.video.ui.home.create

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentCreateBinding
import com.ralmetro.tiantian.video.ui.dialog.ComposeFragment
import com.ralmetro.tiantian.video.ui.dialog.DownloadFragment
import com.ralmetro.tiantian.video.weight.TikTokController
import common.AppState
import toast.ToastHelper
import widget.CustomRenderViewFactory
import xyz.doikki.videoplayer.player.VideoView

class CreationFragment() : BaseFragment<FragmentCreateBinding, CreationViewModel>() {
    /**
     * Null until initPlayer runs; the lifecycle callbacks use ?. on it, so they do nothing before
     * then.
     */
    var videoView: VideoView? = null

    override fun initPlayer() {
        super.initPlayer()
        videoView = VideoView(requireActivity()).apply {
            setLooping(true)
            setPlayerBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            setRenderViewFactory(CustomRenderViewFactory())
            val controller = TikTokController(requireActivity())
            setVideoController(controller)
        }
    }

    override fun observeData() {
        super.observeData()
        viewModel.videoListLiveData.observe(this) {
            throw NullPointerException()
        }
        viewModel.videoAndAudioLiveData.observe(this) {
            // A non-empty productVideoUrl takes priority and opens the download dialog, even when
            // audio and clips are also present.
            if (TextUtils.isEmpty(it.productVideoUrl).not()) {
                DownloadFragment.create(it, null, null)
                    .show(childFragmentManager, null)

            } else if (it.audio != null && it.videoList?.isNotEmpty() == true) {
                // Reached only when there is audio and at least one clip; a null videoList fails
                // the == true test.
                ComposeFragment.create(it, null, null)
                    .show(childFragmentManager, null)
            } else {
                // Shown when the entry has neither a product video nor both audio and clips.
                ToastHelper.showToast(this, "未获取到商品资源")
            }
        }
    }

    override fun loadData() {
        viewModel.run {
            reset()
            launch({ getVideoList() }, {
                getVideoAndAudio()
            })
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the shared flag says a page was last reported visible, so a hidden
        // page that comes back from pause stays paused.
        if (AppState.isVisible) {
            videoView?.resume()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Written to a shared AppState field, so it holds whatever the fragment that reported last
        // set.
        AppState.isVisible = isVisibleToUser
    }

    companion object{
        val DEFAULT_PAGE = 0
    }

}
