/*
 * Gesture-driven player controller that uses the standard controller layout, toggles a loading
 * spinner by play state, and can attach a full set of on-demand playback components with a cover
 * image. loadCover is the setup step: it builds error, prepare, title and seek-bar components,
 * registers them on this controller and enables position changes by gesture, so it must run before
 * playback for those views to react to state changes. replayVideo restarts playback through the
 * control wrapper.
 */
package com.ralmetro.tiantian.video.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralmetro.tiantian.video.R;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayerController extends GestureVideoController {
    /**
     * Set in initView; onPlayStateChanged assumes it is already non-null.
     */
    public ProgressBar progressBar;

    public VideoPlayerController(@NonNull Context context) {
        super(context);
    }

    public VideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Only preparing and buffering show the spinner; unlisted states keep its current
        // visibility.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
                progressBar.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each call creates and adds a fresh set of components rather than reusing ones added earlier.
     */
    public final void loadCover(String url) {
        ErrorView mErrorView = new ErrorView( getContext() );
        PrepareView mPrepareView = new PrepareView( getContext() );
        ImageView thumb = mPrepareView.findViewById(R.id.thumb);
        // Loads the cover image asynchronously into the prepare view's thumbnail.
        Glide.with(this)
                .load(url)
                .into(thumb);
        // Tapping the cover view hides it.
        mPrepareView.setOnClickListener(v -> v.setVisibility(View.GONE));
        TitleView mTitleView = new TitleView( getContext() );
        mTitleView.setTitle("");

        VideoVodControlView mVodControlView = new VideoVodControlView(this.getContext());
        this.addControlComponent(mErrorView, mPrepareView, mTitleView, mVodControlView);

        // Enables gesture seeking on this controller, alongside the seek bar component added
        // above.
        this.setCanChangePosition(true);
    }

    public final void replayVideo() {
        mControlWrapper.replay(true);
    }
}
