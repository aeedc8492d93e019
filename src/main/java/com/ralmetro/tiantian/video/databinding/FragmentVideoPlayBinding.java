/*
 * Gives typed access to the nine views of the fragment_video_play layout, following the same
 * inflate-then-bind path as the other binding. The inflate methods create the view tree and pass
 * its root to bind, which looks up each id in turn and either builds the binding with all nine
 * views or throws, naming the first id it could not find. The stored fields are final, and getRoot
 * exposes the top-level ConstraintLayout.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

/**
 * Final, with a private constructor, so every instance comes from bind.
 */
public final class FragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Some fields come from snake_case ids: ivPlay from iv_play, tvEndTime from tv_end_time and
   * tvStartTime from tv_start_time. Renaming one of those ids changes which constant bind must
   * use.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayoutCompat playControlLayout;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Stored as found; the binding attaches no listener or surface callback to this TextureView.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The argument order in bind must match this parameter order; tvEndTime and tvStartTime share a
   * type, so swapping them would compile silently.
   */
  private FragmentVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayoutCompat playControlLayout,
      @NonNull FrameLayout playerView, @NonNull ProgressBar progressBar, @NonNull SeekBar seekbar,
      @NonNull TextureView textureView, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.mTitleBar = mTitleBar;
    this.playControlLayout = playControlLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.seekbar = seekbar;
    this.textureView = textureView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned, then adds it to parent only when
   * attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold all nine ids and be a ConstraintLayout; the cast is applied only after
   * every lookup succeeds.
   */
  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // iv_play is checked first, so when several views are absent, iv_play is the id reported.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.playControlLayout;
      LinearLayoutCompat playControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playControlLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentVideoPlayBinding((ConstraintLayout) rootView, ivPlay, mTitleBar,
          playControlLayout, playerView, progressBar, seekbar, textureView, tvEndTime,
          tvStartTime);
    }
    // This reports the resource name of the first missing id, for example
    // "com.ralmetro.tiantian.video:id/seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    // As in the other binding, a missing view is reported as NullPointerException, not as a
    // checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
