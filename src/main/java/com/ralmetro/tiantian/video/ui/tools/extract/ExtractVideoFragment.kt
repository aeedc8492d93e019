/*
 * Turns a pasted short link into a playable clip with a save option. Tapping next sends the text
 * to ExtractVideoViewModel.getVideoInfo, and the entity that comes back on videoLiveData is stored
 * in analyzedVideo and handed to initPlayer. downloadTimeStamp is the state shared by the two
 * buttons: next clears it, and the first download tap sets it, so later taps on the same clip only
 * toast. Player state callbacks keep the play icon in step with playback.
 */
package com.ralmetro.tiantian.video.ui.tools.extract

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.base.extensions.gone
import com.example.base.extensions.pasteText
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentExtractVideoBinding
import com.ralmetro.tiantian.video.entity.AnalyzVideoEntity
import com.ralmetro.tiantian.video.ui.dialog.ExtractDownloadDialog
import com.ralmetro.tiantian.video.weight.ExtractVideoController

import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Implements the state listener so that initPlayer can register this fragment and
 * onPlayStateChanged can show or hide the play icon.
 */
class ExtractVideoFragment :
    BaseFragment<FragmentExtractVideoBinding, ExtractVideoViewModel>(),
    BaseVideoView.OnStateChangeListener {
    /**
     * 视频播放控制器
     */
    private val controllerLazy = lazy { ExtractVideoController(requireActivity()) }

    /**
     * 当前添加到控制器的控制视图
     */
    private var vodControlView: com.ralmetro.tiantian.video.weight.VideoVodControlView? = null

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

    override fun initObserve() {
        super.initObserve()
        mViewModel.videoLiveData.observe(this) {
            // The entity is kept only when its url is non-empty, so the download button reads the
            // clip that is shown.
            // An empty url is treated as a failed parse and the player is left untouched.
            if (TextUtils.isEmpty(it.url)) {
                toast("提取视频失败，请检查链接是否正确")
            } else {
                analyzedVideo = it
                binding.mVideoView.visible()
                binding.downloadBtn.visible()
                binding.ivPlay.visible()
                initPlayer(it.title, it.url)
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.tvTip.setOnClickListener {
            toast("获取短链接教程")
        }
        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The button label tracks the field: any text offers to clear it, and an empty field
            // offers to paste.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.pasteBtn.text = "清空内容"
                } else {
                    binding.pasteBtn.text = "粘贴短链接"
                }
            }
        })
        // Uses the same emptiness test as the label, so the button does what it says: clear first,
        // otherwise paste the clipboard, otherwise toast.
        binding.pasteBtn.setOnClickListener {
            if (!TextUtils.isEmpty(binding.edContent.text.toString())) {
                binding.edContent.setText("")
            } else if (!TextUtils.isEmpty(requireContext().pasteText())) {
                binding.edContent.setText(requireContext().pasteText())
            } else {
                toast("未找到粘贴板内容")
            }
        }
        binding.nextBtn.setOnClickListener {
            // Clearing the stamp lets the next parsed clip be downloaded again. The current clip
            // is paused while the request runs.
            downloadTimeStamp = ""
            if (binding.mVideoView.isPlaying) {
                binding.mVideoView.pause()
                binding.ivPlay.visible()
            }
            mViewModel.getVideoInfo(binding.edContent.text.toString())
        }
        binding.ivPlay.setOnClickListener {
            // Exceptions from pause or start are logged only, so a tap on the play icon cannot
            // crash the screen.
            try {
                binding.mVideoView.run { if (isPlaying) pause() else start() }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        }
        binding.downloadBtn.setOnClickListener {
            // A non-empty stamp means this clip was already sent, so no second dialog opens.
            if (!TextUtils.isEmpty(downloadTimeStamp)) {
                toast("已保存到相册")
                return@setOnClickListener
            }
            if (binding.mVideoView.isPlaying) {
                binding.mVideoView.pause()
                binding.ivPlay.visible()
            }
            downloadTimeStamp = System.currentTimeMillis().toString()
            // This relies on the button being shown only after initObserve received a non-empty
            // url, which sets analyzedVideo first.
            val videoUrl = analyzedVideo!!.url
            val timeStamp = downloadTimeStamp
            showDownloadFloatingView(videoUrl, timeStamp)
        }
    }

    /**
     * Passes the url and stamp as dialog arguments under the keys "videoUrl" and "timeStamp".
     * Showing it on childFragmentManager ties the dialog to this fragment.
     */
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

    override fun initView() {
        super.initView()
        mTitleBar?.apply {
            // Falls back to an empty title when no "title" argument was supplied.
            setTitle(arguments?.getString("title").orEmpty())
        }
    }

    /**
     * Resets the player for a new url. It detaches the controller and releases the old playback
     * before setUrl. It then swaps in a fresh control view, enables seeking, reattaches the same
     * controller, registers this fragment for state callbacks and starts playback.
     */
    private fun initPlayer(title: String, url: String) {
        binding.mVideoView.apply {
            setVideoController(null)
            release()
            setUrl(url)
            val controller = controllerLazy.value
            val controlView = com.ralmetro.tiantian.video.weight.VideoVodControlView(
                controller.context
            )
            val prepareView = PrepareView(controller.context)
            val thumb = prepareView.findViewById<View>(R.id.thumb) as ImageView
            // Glide loads the clip's url into the thumb ImageView.
            Glide.with(controller)
                .load(url)
                .into(thumb)
            prepareView.setOnClickListener { start() }
            TitleView(controller.context).setTitle(title)
            // Removes the previous clip's control view. On the first call it is null and nothing
            // is removed.
            vodControlView?.let { controller.removeControlComponent(it) }
            vodControlView = controlView
            controller.addControlComponent(controlView)
            controller.setCanChangePosition(true)
            setVideoController(controllerLazy.value)
            setOnStateChangeListener(this@ExtractVideoFragment)
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release failures are only printed, so they cannot break teardown.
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

    override fun onPlayStateChanged(playState: Int) {
        // Playing hides the icon, and pausing or finishing shows it. Any other state leaves the
        // icon as it is.
        when (playState) {
            BaseVideoView.STATE_PLAYING -> binding.ivPlay.gone()
            BaseVideoView.STATE_PAUSED -> binding.ivPlay.visible()
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> binding.ivPlay.visible()
        }
    }

    companion object {
        // 默认值
        const val DEFAULT_VALUE = 0
    }

}
