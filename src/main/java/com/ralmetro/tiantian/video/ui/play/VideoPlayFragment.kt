/*
 * Plays the video at the "url" argument in a loop on a TTVideoEngine that draws into a
 * TextureView, with a seek bar and tap-to-toggle controls. playVideo hands the URL to the engine,
 * and videoStatus registers a callback that keeps the time labels and seek bar in step and shows
 * or hides the play icon by playback state. The listeners feed taps and seek-bar drags back into
 * the engine. The play icon's visibility doubles as the paused flag that the tap handler reads,
 * and the engine is paused in onPause and released in onDestroy.
 */
package com.ralmetro.tiantian.video.ui.play

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.example.base.extensions.click
import com.example.base.extensions.gone
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.Utils
import com.ralmetro.tiantian.video.R
import com.ralmetro.tiantian.video.databinding.FragmentVideoPlayBinding
import com.ralmetro.tiantian.video.utils.UIUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource

class VideoPlayFragment : BaseFragment<FragmentVideoPlayBinding, VideoPlayViewModel>() {

    /**
     * Read once on first use; playVideo force-unwraps it, so the fragment throws if it was created
     * without a "url" string argument.
     */
    private val url by lazy {
        arguments?.getString("url")
    }
    /**
     * One engine per fragment, built on first access and released in onDestroy.
     */
    private val ttVideoEngine by lazy {
        TTVideoEngine(Utils.app, 0)
    }

    override fun initView() {
        super.initView()
        binding.mTitleBar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_transparent
            )
        )
        ttVideoEngine.setDisplayMode(binding.textureView, 2)
    }

    override fun initData() {
        super.initData()
        playVideo()
    }

    override fun initListener() {
        super.initListener()
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The engine only gets a Surface to draw on here, when the TextureView's
                // SurfaceTexture becomes available.
                ttVideoEngine.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true;
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        // The play icon is shown only after state 2 or 3 (see videoStatus), so its visibility
        // decides whether a tap resumes or pauses.
        binding.textureView.click {
            if (binding.ivPlay.isVisible) {
                ttVideoEngine.play()
            } else
                ttVideoEngine.pause()
        }
        binding.ivPlay.click {
            ttVideoEngine.play()
        }
        binding.seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    try {
                        val duration: Int = ttVideoEngine.getDuration()
                        // The progress is treated as a percentage of the duration: at progress 50
                        // with a duration of 120000, the seek goes to 60000, and playback resumes
                        // once the seek completes.
                        val target = progress * duration / 100
                        ttVideoEngine.seekTo(target, { ttVideoEngine.play() })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Playback stays paused while the user drags; the seek in onProgressChanged starts
                // it again.
                ttVideoEngine.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    private fun playVideo() {
        val source = DirectUrlSource.Builder()
            .addItem(
                DirectUrlSource.UrlItem.Builder()
                    .setUrl(url!!).build()
            )
            .build()

        // Looping is on, so the video repeats rather than stopping at the end.
        ttVideoEngine.setLooping(true)
        ttVideoEngine.setStrategySource(source)
        ttVideoEngine.play()

        videoStatus()
    }

    private fun videoStatus() {
        ttVideoEngine.setIntOption(602, 200)
        ttVideoEngine.setVideoEngineCallback(object : VideoEngineCallback {

            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine?, time: Int) {
                //视频进度更新回调
                try {
                    // Times are divided by 1000 before formatting, so the engine's values are
                    // treated as milliseconds.
                    binding.tvStartTime.text = UIUtils.calculateTime(time / 1000).toString() //当前播放时间
                    binding.tvEndTime.text =
                        UIUtils.calculateTime((ttVideoEngine.duration / 1000).toInt()).toString() //总时间
                    val currentPosition: Int = time
                    val duration: Int = ttVideoEngine.getDuration()
                    // Float division gives the percentage shown: at 30000 of 120000 the bar is set
                    // to 25.
                    val progress = currentPosition.toFloat() / duration * 100
                    binding.seekbar.setProgress(progress.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine?, state: Int) {
                //视频状态监听
                super.onPlaybackStateChanged(engine, state)
                // Only states 1, 2 and 3 are handled; any other state leaves the views as they
                // are.
                when (state) {
                    1 -> {
                        //播放中
                        binding.progressBar.gone()
                        try {
                            binding.ivPlay.gone()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    2 -> {
                        //暂停
                        try {
                            binding.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // State 3 is treated as an error: the toast asks the user to leave and retry,
                    // and the play icon reappears so a tap calls play again.
                    3 -> {
                        toast("播放错误，请退出页面重试")
                        try {
                            binding.ivPlay.visible()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Nothing here resumes playback when the fragment returns, so the user must tap to
        // continue.
        ttVideoEngine.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this the lazy property still holds the released engine.
        ttVideoEngine.releaseAsync()
    }


}
