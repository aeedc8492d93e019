/*
 * Seek-bar control component for on-demand video that shows time labels and lets the user drag to
 * a new position. After attach hands it the control wrapper, the player pushes play states into
 * onPlayStateChanged, which hides, shows or resets the bar and starts progress polling, and calls
 * setProgress, which maps the position and buffered percentage onto the bar. Dragging goes through
 * the SeekBar listener methods: the tracking flag blocks setProgress while the thumb is held, and
 * releasing converts the thumb to a position, seeks, then resumes polling and auto-hide.
 */
package com.ralmetro.tiantian.video.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetro.tiantian.video.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoVodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Null until attach is called; onPlayStateChanged, setProgress and the seek listeners all
     * dereference it.
     */
    public ControlWrapper mControlWrapper;

    public final TextView currentTimeView;

    public final TextView totalTimeView;

    public final SeekBar mVodProgress;


    /**
     * The three constructors repeat the same inflation and lookups because the view fields are
     * final and must be assigned in each one.
     */
    public VideoVodControlView(@NonNull Context context) {
        super(context);
        // Visible at creation; play-state changes later hide it for error, preparing and aborted
        // states.
        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);

        currentTimeView = findViewById(R.id.curr_time);

        totalTimeView = findViewById(R.id.total_time);

        mVodProgress = findViewById(R.id.seekBar);
        mVodProgress.setOnSeekBarChangeListener(this);
    }

    public VideoVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);

        currentTimeView = findViewById(R.id.curr_time);

        totalTimeView = findViewById(R.id.total_time);

        mVodProgress = findViewById(R.id.seekBar);
        mVodProgress.setOnSeekBarChangeListener(this);
    }

    public VideoVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);


        currentTimeView = findViewById(R.id.curr_time);

        totalTimeView = findViewById(R.id.total_time);

        mVodProgress = findViewById(R.id.seekBar);
        mVodProgress.setOnSeekBarChangeListener(this);
    }

    /**
     * {@link IControlComponent}
     *
     * @param controlWrapper 实现了IControlPlayer以及IPlayerControl接口的对象
     */
    @Override
    public final void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public final void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // An idle or finished player rewinds both the played and the buffered bars to the
                // start.
                mVodProgress.setProgress(0);
                mVodProgress.setSecondaryProgress(0);
                break;
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                this.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                this.setVisibility(VISIBLE);
                // Progress polling only starts here, so the bar stays still until playback begins.
                mControlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    /**
     * 设置进度
     *
     * @param duration 视频总时长
     * @param position 当前进度
     */
    @Override
    public final void setProgress(int duration, int position) {
        // While the user holds the thumb, player updates are dropped so the thumb does not jump
        // back to the playing position.
        if (tracking) {
            return;
        }
        if (mVodProgress != null) {
            if (duration > 0) {
                mVodProgress.setEnabled(true);
                // Scales the position into the bar's range in floating point to avoid integer
                // truncation; e.g. position 30000 of duration 120000 with a max of 1000 gives 250.
                int pos = (int) (1.0 * position / duration * mVodProgress.getMax());
                mVodProgress.setProgress(pos);
            } else {
                // A zero or negative duration disables dragging and leaves the played progress
                // untouched.
                mVodProgress.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            // E.g. 96% buffered fills the secondary bar to its max.
            if (percent >= 95) { //缓冲接近完成时显示为满
                mVodProgress.setSecondaryProgress(mVodProgress.getMax());
            } else {
                // The buffered percent is multiplied by ten, e.g. 40% becomes 400.
                mVodProgress.setSecondaryProgress(percent * 10);
            }
        }

        if (currentTimeView != null)
            currentTimeView.setText(PlayerUtils.stringForTime(duration));
        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    public boolean tracking;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setProgress are ignored; only user drags update the time label.
        if (!fromUser) {
            return;
        }

        // Multiplies before dividing so the integer result keeps precision; e.g. duration 120000
        // and progress 250 of a 1000 max gives 30000.
        long newPosition = (mControlWrapper.getDuration() * progress) / mVodProgress.getMax();
        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        // Stops polling and auto-hide so neither overwrites the bar nor hides the controls
        // mid-drag.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Same conversion as the drag preview, computed from the thumb's final position.
        long newPosition = (mControlWrapper.getDuration() * seekBar.getProgress()) / mVodProgress.getMax();

        mControlWrapper.seekTo((int) newPosition);
        // Tracking is cleared only after the seek is issued, and polling restarts after that.
        tracking = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }
}
