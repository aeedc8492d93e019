package com.ralmetro.tiantian.video.ui.tools.extract

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentExtractVideoBinding
import com.ralmetro.tiantian.video.entity.AnalyzVideoEntity
import com.ralmetro.tiantian.video.ui.dialog.ExtractDownloadDialog
import com.ralmetro.tiantian.video.weight.ExtractVideoController

import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.player.BaseVideoView

import clip.ClipboardUtils
import listener.PrepareViewClickListener
import util.ToastHelper
import viewext.PlayIconAnimator

class ExtractVideoFragment :
    BaseFragment<FragmentExtractVideoBinding, ExtractVideoViewModel>(),
    BaseVideoView.OnStateChangeListener {
    /**
     * 视频播放控制器
     */
    private val controllerLazy = lazy { ExtractVideoController(requireActivity()) }

    /**
     * 已解析的视频信息
     */
    private var analyzedVideo: AnalyzVideoEntity? = null

    /**
     * 视频下载时间戳
     */
    var downloadTimeStamp = ""

    override fun initData() {
    }

    override fun observeData() {
        super.observeData()
        viewModel.videoLiveData.observe(this) {
            // The entity is kept even when its url is empty, so the download button reads the
            // latest result.
            analyzedVideo = it
            // An empty url is treated as a failed parse and the player is left untouched.
            if (TextUtils.isEmpty(it.url)) {
                ToastHelper.showToast(this, "提取视频失败，请检查链接是否正确")
            } else {
                PlayIconAnimator.show(binding.mVideoView)
                PlayIconAnimator.show(binding.downloadBtn)
                PlayIconAnimator.show(binding.ivPlay)
                initPlayer(it.title, it.url)
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.tvTip.setOnClickListener {
            ToastHelper.showToast(this, "获取短链接教程")
        }
        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.pasteBtn.text = "清空内容"
                } else {
                    binding.pasteBtn.text = "粘贴短链接"
                }
            }
        })
        binding.pasteBtn.setOnClickListener {
            // The same button clears the text when there is some and pastes the clipboard
            // otherwise, matching the label set in afterTextChanged.
            if (!TextUtils.isEmpty(binding.edContent.text.toString())) {
                binding.edContent.setText("")
            } else if (!TextUtils.isEmpty(ClipboardUtils.getText())) {
                binding.edContent.setText(ClipboardUtils.getText())
            } else {
                ToastHelper.showToast(this, "未找到粘贴板内容")
            }
        }
        binding.nextBtn.setOnClickListener {
            // Clearing the stamp lets the next parsed video be downloaded again.
            downloadTimeStamp = ""
            // Pausing before a new request stops the old clip from playing while the new one is
            // being parsed.
            if (binding.mVideoView.isPlaying) {
                binding.mVideoView.pause()
                PlayIconAnimator.show(binding.ivPlay)
            }
            viewModel.getVideoInfo(binding.edContent.text.toString())
        }
        binding.ivPlay.setOnClickListener {
            // Exceptions from togglePlay are logged only, so a tap on the play icon cannot crash
            // the screen.
            try {
                controllerLazy.value.togglePlay()
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        }
        binding.downloadBtn.setOnClickListener {
            // A non-empty stamp means this clip was already sent to download; it is reset only by
            // the next button, so each parsed video can be downloaded once.
            if (!TextUtils.isEmpty(downloadTimeStamp)) {
                ToastHelper.showToast(this, "已保存到相册")
                return@setOnClickListener
            }
            if (binding.mVideoView.isPlaying) {
                binding.mVideoView.pause()
                PlayIconAnimator.show(binding.ivPlay)
            }
            // The millisecond time both marks the clip as downloaded and is passed on to the
            // dialog as its timeStamp argument.
            downloadTimeStamp = System.currentTimeMillis().toString()
            // This relies on the button being shown only after observeData received a non-empty
            // url, which sets analyzedVideo first.
            val videoUrl = analyzedVideo!!.url
            val timeStamp = downloadTimeStamp
            showDownloadFloatingView(videoUrl, timeStamp)
        }
    }

    fun showDownloadFloatingView(videoUrl: String, timeStamp: String) {
        val args = Bundle().also {
            it.putString("videoUrl", videoUrl)
            it.putString("timeStamp", timeStamp)
        }
        ExtractDownloadDialog().also {
            it.arguments = args
            it.show(childFragmentManager, null)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.apply {
            setTitle(arguments?.getString("title").orEmpty())
        }
    }

    private fun initPlayer(title: String, url: String) {
        binding.mVideoView.apply {
            // Detaching the controller and releasing first lets a new link replace a clip that is
            // already loaded, so the old stream is never left playing.
            setVideoController(null)
            release()
            setUrl(url)
            val controller = controllerLazy.value
            val controlView = com.ralmetro.tiantian.video.weight.VideoVodControlView(
                controller.context
            )
            val prepareView = PrepareView(controller.context)
            val thumb = prepareView.findViewById<View>(R.id.view_prepare_thumb) as ImageView
            Glide.with(controller)
                .load(url)
                .into(thumb)
            prepareView.setOnClickListener(PrepareViewClickListener(prepareView))
            // This TitleView is never added to the controller, so the title is not displayed.
            TitleView(controller.context).setTitle(title)
            controller.addControlComponent(controlView)
            controller.setCanChangePosition(true)
            setVideoController(controllerLazy.value)
            setOnStateChangeListener(this@ExtractVideoFragment)
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding may be unusable by this point, so release errors are logged instead of
        // thrown.
        try {
            binding.mVideoView.run {
                setVideoController(null)
                release()
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.mVideoView.resume()
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    /**
     * The play icon is hidden while playing and shown again on pause or completion.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_PLAYING -> PlayIconAnimator.hide(binding.ivPlay)
            BaseVideoView.STATE_PAUSED -> PlayIconAnimator.show(binding.ivPlay)
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> PlayIconAnimator.show(binding.ivPlay)
        }
    }

    companion object {
        // 默认值
        const val DEFAULT_VALUE = 0
    }

}
