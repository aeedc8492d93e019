/*
 * Video controller built on the gesture controller that reuses the standard controller layout and
 * shows its loading spinner only while the player is preparing or buffering. The spinner reference
 * is looked up in initView, and onPlayStateChanged toggles it after the base class has handled the
 * state; replayVideo restarts playback through the control wrapper.
 */
package com.ralmetro.tiantian.video.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetro.tiantian.video.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class ExtractVideoController extends GestureVideoController {
    /**
     * Null until initView runs, and onPlayStateChanged dereferences it, so state callbacks must
     * not arrive before initView.
     */
    public ProgressBar progressBar;

    public ExtractVideoController(@NonNull Context context) {
        super(context);
    }

    public ExtractVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtractVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    public final void initView() {
        super.initView();
        progressBar = this.findViewById(R.id.loading);
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // States not listed here, such as an aborted start, leave the spinner's visibility as it
        // was.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
                // Buffered counts as done loading, so the spinner hides as soon as buffering ends.
                progressBar.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                progressBar.setVisibility(View.VISIBLE);
        }

    }
    public final void replayVideo() {
        mControlWrapper.replay(true);
    }
}
