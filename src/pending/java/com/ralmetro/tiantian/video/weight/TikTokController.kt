/*
 * A gesture video controller that inflates its own layout and toggles a thumbnail and a play
 * button as playback state changes. initView looks up the views that setPlayState later uses, and
 * each state change reaches the base controller first. Idle shows the thumbnail, playing hides it
 * and the play button, paused shows the play button, and prepared is only logged.
 */
package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralmetro.tiantian.video.R
import logger.AppLogger
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView

class TikTokController : GestureVideoController {
    var thumb: ImageView? = null
        private set
    var tvTitle: TextView? = null
        private set
    var playBtn: ImageView? = null
    var ivImage: ImageView? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Supplies the layout the base controller inflates; it must contain the ids looked up in
     * initView.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_control_view_tiktok
    }

    override fun initView() {
        super.initView()
        thumb = findViewById(R.id.thumb)
        tvTitle = findViewById(R.id.tv_title)
        playBtn = findViewById(R.id.play_btn)
        ivImage = findViewById(R.id.iv_image)
    }

    override fun setPlayState(playState: Int) {
        super.setPlayState(playState)
        when (playState) {
            VideoView.STATE_IDLE -> {
                AppLogger.log("STATE_IDLE")
                // thumb!! throws if the layout has no thumb view or if setPlayState runs before
                // initView.
                thumb!!.run {
                    visibility = View.VISIBLE
                }
            }
            VideoView.STATE_PLAYING -> {
                AppLogger.log("STATE_PLAYING")
                thumb!!.run {
                    visibility = View.GONE
                }
                playBtn?.run {
                    visibility = View.GONE
                }
            }
            VideoView.STATE_PAUSED -> {
                playBtn?.run {
                    visibility = View.VISIBLE
                }
            }
            VideoView.STATE_PREPARED -> {
                AppLogger.log("STATE_PREPARED")
            }
        }
    }
}
