/*
 * Plays one WorkEntity's video in a TextureView and lets the user save it. The engine plays
 * sourceUrl when it is non-empty and remoteUrl otherwise. Taps toggle play and pause. Engine
 * callbacks keep the play icon, loading bar, time labels and seekbar in step with playback. The
 * save button pauses playback and opens AIDownloadDialog, choosing the URL the same way. Every
 * method shares the single lazy ttVideoEngine, so whichever lifecycle method touches it first
 * creates it.
 */
package com.ralmetro.tiantian.video.ui.homepage.ai.play

import android.Manifest
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.content.ContextCompat
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.Utils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentPlayVideoBinding
import com.ralmetro.tiantian.video.entity.WorkEntity
import com.ralmetro.tiantian.video.ui.dialog.AIDownloadDialog
import com.ralmetro.tiantian.video.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource

/**
 * Plays one work item full screen through TTVideoEngine and offers its download. The engine is
 * created lazily on first use and released asynchronously when the fragment is destroyed.
 */
class PlayVideoFragment : BaseFragment<FragmentPlayVideoBinding, PlayVideoViewModel>() {

    /**
     * Callers must put a WorkEntity under the "item" key. If the argument is missing, the non-null
     * cast throws the first time item is read.
     */
    private val item: WorkEntity by lazy { arguments?.getSerializable("item") as WorkEntity }

    override fun initView() {
        super.initView()
        binding.mTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_transparent
            )
        )
        // Only the display mode is set here; the Surface the engine draws into is attached later,
        // in onSurfaceTextureAvailable.
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
    }

    override fun initData() {
        super.initData()

        // Playback can start before the TextureView has a surface, since the surface is handed to
        // the engine whenever it becomes available.
        playVideo()

    }

    override fun initListener() {
        super.initListener()

        //监听TextureView
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Each new SurfaceTexture is wrapped in a fresh Surface and given to the engine, so a
            // recreated texture replaces the old output.
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                //Surface 与 TextureView 绑定
                ttVideoEngine.surface = Surface(surfaceTexture)
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true tells the TextureView to release the SurfaceTexture itself once this
            // callback returns.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): kotlin.Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            }
        }

        // The play icon's visibility acts as the paused flag. The callback shows it on pause or
        // error and hides it while playing, so a tap resumes when the icon is visible and pauses
        // otherwise.
        binding.textureView.click {
            //判断播放按钮显示状态
            if (binding.ivPlay.visibility == View.VISIBLE) {
                ttVideoEngine.play()
            } else {
                ttVideoEngine.pause()
            }

        }



        //下载
        binding.saveBtn.click {
            // Playback stays paused behind the dialog and is not resumed here.
            ttVideoEngine.pause()
            // TextUtils.isEmpty treats null and "" alike. So sourceUrl wins when set, remoteUrl is
            // the fallback, and a toast appears only when both are empty. taskId goes with either
            // URL.
            if (TextUtils.isEmpty(item.sourceUrl)) {
                if (!TextUtils.isEmpty(item.remoteUrl)) {
                    val dialog = AIDownloadDialog.newInstance(item.remoteUrl, item.taskId)
                    dialog.setOnSelectListener {

                    }
                    dialog.show(childFragmentManager, null)
                } else {
                    toast("未找到视频源，请稍候再试")
                }
            } else {
                val dialog = AIDownloadDialog.newInstance(item.sourceUrl, item.taskId)
                dialog.setOnSelectListener {

                }
                dialog.show(childFragmentManager, null)
            }

        }
    }


    private fun playVideo() {
        // For example, an empty sourceUrl with a set remoteUrl plays the remote address.
        val url = if (TextUtils.isEmpty(item.sourceUrl)) {
            //视频RUL地址
            item.remoteUrl
        } else {
            //视频RUL地址
            item.sourceUrl
        }
        // The chosen URL is wrapped as the only item of a DirectUrlSource.
        val directUrlSourceStrategy = DirectUrlSource.Builder()
            .addItem(DirectUrlSource.UrlItem.Builder().setUrl(url).build())
            .build()

        // Looping and the source are both set before play() starts the engine.
        ttVideoEngine.isLooping = true
        ttVideoEngine.setStrategySource(directUrlSourceStrategy)
        ttVideoEngine.play()


        // The buffering option and the callback are installed right after play() is issued.
        videoStatus()

    }

    /**
     * 设置各种监听  播放回调等等
     */
    private fun videoStatus() {
        //设置缓冲相关参数
        ttVideoEngine.setIntOption(
            602, 200
        )
        //设置回调
        ttVideoEngine.videoEngineCallback = object : VideoEngineCallback {

            // Each state maps to UI visibility. Other states leave the views unchanged.
            override fun onPlaybackStateChanged(engine: TTVideoEngine, state: Int) {
                super.onPlaybackStateChanged(engine, state)
                //1 播放中 2 暂停 3 播放失败
                when (state) {
                    // The loading bar is hidden only here and is never shown again in this file.
                    TTVideoEngine.PLAYBACK_STATE_PLAYING -> {
                        //播放中，隐藏加载视图和播放按钮
                        binding.progressBar.gone()
                        // Any exception from touching the views is printed and then ignored.
                        try {
                            binding.ivPlay.gone()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    TTVideoEngine.PLAYBACK_STATE_PAUSED -> {
                        try {
                            binding.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Showing the play icon after an error lets the next tap call play() again.
                    TTVideoEngine.PLAYBACK_STATE_ERROR -> {
                        toast("播放错误，请退出页面重试")
                        try {
                            //如果播放器出错，则显示提示视图
                            binding.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }// 播放失败

                    else -> {

                    }
                }
            }

            // Times are in milliseconds. For example, 30000 of 120000 passes 30 and 120 seconds to
            // calculateTime and sets progress to 25.0f, which becomes 25. The integer division by
            // 1000 drops partial seconds.
            override fun onCurrentPlaybackTimeUpdate(
                engine: TTVideoEngine,
                currentPlaybackTime: Int
            ) {
                try {
                    binding.tvStartTime.text = (UIUtils.calculateTime(currentPlaybackTime / 1000)).toString()
                    binding.tvEndTime.text = (UIUtils.calculateTime(ttVideoEngine.duration / 1000)).toString()
                    val progress = (currentPlaybackTime.toFloat() / ttVideoEngine.duration) * 100
                    binding.seekbar.progress = progress.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }


    /**
     * Leaving the foreground pauses playback, and nothing here resumes it in onResume.
     */
    override fun onPause() {
        super.onPause()
        ttVideoEngine.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁引擎
        ttVideoEngine.releaseAsync()
    }

    val permissionList = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    private val ttVideoEngine: TTVideoEngine by lazy {
        TTVideoEngine(Utils.app, 0)
    }

}
