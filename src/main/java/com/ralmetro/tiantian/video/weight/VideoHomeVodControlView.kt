/*
 * A player control component that shows a seek bar and two time labels for a DKPlayer video view.
 * The player hands it a ControlWrapper through attach, which must happen before any state,
 * progress or drag callback, since those dereference the wrapper with !!. Play-state callbacks
 * show or hide the bar and reset it on idle or completion, while periodic setProgress calls move
 * the thumb and the buffer marker. During a drag the tracking flag freezes those updates and the
 * drag previews the target time. Releasing the thumb seeks the player and restarts progress and
 * fade-out.
 */
package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import com.ralmetro.tiantian.video.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

class VideoHomeVodControlView : FrameLayout, IControlComponent, OnSeekBarChangeListener {
    var mControlWrapper: ControlWrapper? = null
    private var tvPosition: TextView? = null
    private var tvDuration: TextView? = null
    private var seekBar: SeekBar? = null
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress ignores player
     * updates while it is set.
     */
    private var tracking = false

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }

    init {
        visibility = VISIBLE
        // Inflating with attachToRoot true makes the layout a child of this view, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_vod_control_view, this, true)

        tvPosition = findViewById(R.id.curr_time)
        tvDuration = findViewById(R.id.total_time)
        seekBar = findViewById(R.id.seekBar)
        seekBar?.setOnSeekBarChangeListener(this)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {}
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // Idle and completed both clear played and buffered progress, so the next playback
            // starts from an empty bar.
            VideoView.STATE_IDLE -> {
                seekBar!!.progress = 0
                seekBar!!.secondaryProgress = 0
            }
            VideoView.STATE_PLAYING -> {
                visibility = VISIBLE
                // Asks the wrapper to begin the periodic progress updates that arrive in
                // setProgress.
                mControlWrapper!!.startProgress()
            }
            VideoView.STATE_PREPARING, VideoView.STATE_PREPARED -> {
                visibility = GONE
            }
            VideoView.STATE_ERROR -> {
                visibility = GONE
            }
            VideoView.STATE_START_ABORT -> {
                visibility = GONE
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                seekBar!!.progress = 0
                seekBar!!.secondaryProgress = 0
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {
        if (tracking) {
            return
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar!!.isEnabled = true
                // Scales the position into the seek bar range: with max 1000, position 30000 of
                // duration 120000 gives 250.
                val pos = (position * 1.0 / duration * seekBar!!.max).toInt()
                seekBar!!.progress = pos
            } else {
                seekBar!!.isEnabled = false
            }
            // The buffered percentage below 95 is multiplied by 10, so 40 becomes 400 on the
            // secondary progress.
            val percent = mControlWrapper!!.bufferedPercentage
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar!!.secondaryProgress = seekBar!!.max
            } else {
                seekBar!!.secondaryProgress = percent * 10
            }
        }
        tvPosition?.run {
            text = PlayerUtils.stringForTime(duration)
        }

        tvDuration?.run {
            text =
                PlayerUtils.stringForTime(position)
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {}
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the time preview; progress set from setProgress returns here.
        if (!fromUser) {
            return
        }
        // Multiplies before dividing by max so the Long division keeps precision: duration 120000,
        // progress 250 and max 1000 give 30000.
        var newPosition: Long = (mControlWrapper!!.duration * progress).toLong()
        newPosition /= this.seekBar!!.max
        tvDuration?.text = PlayerUtils.stringForTime(newPosition.toInt())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        tracking = true
        // Stops progress updates and auto-hide so neither moves the thumb nor hides the controls
        // mid-drag.
        mControlWrapper!!.stopProgress()
        mControlWrapper!!.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        var newPosition: Long = (mControlWrapper!!.duration * seekBar.progress).toLong()
        newPosition /= this.seekBar!!.max
        // Seeks with the same progress-to-time scaling as the drag preview, then clears tracking
        // and resumes updates and fade-out.
        mControlWrapper!!.seekTo(newPosition)
        tracking = false
        mControlWrapper!!.startProgress()
        mControlWrapper!!.startFadeOut()
    }

    fun setPlayStateListener(onPlayStateListener: PlayStateListener) {
    }

    interface PlayStateListener {
        fun onStateChanged()
    }
}
