/*
 * Plays one video from the "url" argument in a BaseVideoView, driven by a VideoPlayerController
 * that also shows the URL as its title. initViews sets the background, registers back handling,
 * attaches the controller and state listener, then starts playback. The ivPlay icon is animated
 * both by its own click toggle and by player state callbacks, so it follows playback however it
 * changes. Playback pauses in onPause and resumes in onResume, and onDestroy unregisters the back
 * callback and releases the player.
 */
package com.ralmetro.tiantian.video.ui.circle.play

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat

import anim.PlayIconAnimator

import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.databinding.FragmentVideoPlayBinding
import com.ralmetro.tiantian.video.weight.VideoPlayerController

import xyz.doikki.videoplayer.player.BaseVideoView

class VideoPlayFragment : BaseFragment<FragmentVideoPlayBinding, VideoPlayViewModel>(),
    BaseVideoView.OnStateChangeListener {
    val videoUrl: String? by lazy { arguments?.getString("url") }
    /**
     * Created on first access with the activity, so that first access must happen while the
     * fragment is attached.
     */
    val playerController: VideoPlayerController by lazy { VideoPlayerController(requireActivity()) }
    /**
     * Set only on the Android 13+ path, so that onDestroy can unregister that exact instance. It
     * stays null otherwise.
     */
    private var backInvokedCallback: OnBackInvokedCallback? = null

    override fun initListeners() {
        super.initListeners()
        // Decides by the current isPlaying state: if playing, it shows the pause icon and pauses.
        // Otherwise it shows the play icon and starts.
        val onClickListener: (View) -> Unit = {
            if (binding.videoView.isPlaying) {
                PlayIconAnimator.pause(binding.ivPlay)
                binding.videoView.pause()
            } else {
                PlayIconAnimator.play(binding.ivPlay)
                binding.videoView.start()
            }
        }
        binding.ivPlay.setOnClickListener(FunctionClickListener(0, onClickListener))
        toolbar?.setNavigationOnClickListener(BackNavigationListener(this, 0))
    }

    override fun initViews() {
        super.initViews()
        binding.container.setBackgroundColor(ContextCompat.getColor(requireActivity(), 2131034207))
        if (BuildCompat.isAtLeastT()) {
            val callback = BackInvokedCallback(this)
            backInvokedCallback = callback
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback)
        } else {
            // Passing the fragment as the lifecycle owner makes androidx remove this callback when
            // the fragment is destroyed, so this path needs no manual cleanup.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                onBackPressed = BackPressCallback(this))
        }
        binding.videoView.setUrl(videoUrl)
        playerController.setTitle(videoUrl)
        //绑定播放器
        binding.videoView.setVideoController(playerController)
        // The listener is attached before start() so that the state changes triggered by starting
        // reach onPlayStateChanged.
        binding.videoView.setOnStateChangeListener(this)
        binding.videoView.start()
    }

    override fun onDestroy() {
        // Only the callback registered on Android 13+ needs manual removal here.
        backInvokedCallback?.let {
            requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
        }
        backInvokedCallback = null
        binding.videoView.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onPlayerStateChanged(playerState: Int) {}
    /**
     * A completed video and a paused video both show the pause icon. Any other state leaves the
     * icon unchanged.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_PLAYING -> PlayIconAnimator.play(binding.ivPlay)

            BaseVideoView.STATE_PLAYBACK_COMPLETED -> PlayIconAnimator.pause(binding.ivPlay)

            BaseVideoView.STATE_PAUSED -> PlayIconAnimator.pause(binding.ivPlay)

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Continues playback that onPause paused when the fragment was backgrounded.
        binding.videoView.resume()
    }

}
