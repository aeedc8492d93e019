/*
 * Binds the fragment_play_video layout's views to typed fields, among them a TextureView, a
 * SeekBar, a ProgressBar and two CommonShapeButtons. The inflate methods inflate the layout and
 * pass the root to bind. bind can also take a root that was inflated elsewhere. bind fetches the
 * fourteen required child views in a fixed order and returns a binding only if all of them exist.
 * It throws at the first missing one, naming its resource. The binding only holds references and
 * does nothing with playback or input itself.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentPlayVideoBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument to ConstraintLayout, so a different top-level class throws
   * ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * douyinBtn and saveBtn are both declared as CommonShapeButton, so the views under their ids
   * must be that class. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonShapeButton douyinBtn;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayoutCompat playControlLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CommonShapeButton saveBtn;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Holds only the reference to the TextureView found in the layout. This class sets no surface or
   * listener on it.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAddShowcase;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, once all fourteen views have been found.
   */
  private FragmentPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull CommonShapeButton douyinBtn,
      @NonNull ImageView ivPlay, @NonNull TitleBar mTitleBar,
      @NonNull LinearLayoutCompat playControlLayout, @NonNull ProgressBar progressBar,
      @NonNull CommonShapeButton saveBtn, @NonNull SeekBar seekbar, @NonNull TextureView textureView,
      @NonNull TextView tvAddShowcase, @NonNull TextView tvCopyUrl, @NonNull TextView tvEndTime,
      @NonNull TextView tvHelp, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.douyinBtn = douyinBtn;
    this.ivPlay = ivPlay;
    this.mTitleBar = mTitleBar;
    this.playControlLayout = playControlLayout;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
    this.seekbar = seekbar;
    this.textureView = textureView;
    this.tvAddShowcase = tvAddShowcase;
    this.tvCopyUrl = tvCopyUrl;
    this.tvEndTime = tvEndTime;
    this.tvHelp = tvHelp;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root and not the
    // parent. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_play_video, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // A break from any step below skips the return and falls through to the throw, with id still
    // holding the id that failed. If seekbar is missing, for instance, id is R.id.seekbar, and
    // textureView and the later views are never looked up.
    missingId: {
      // Ids and fields differ only in case style, so the field for R.id.bottom_layout is
      // bottomLayout and the field for R.id.iv_play is ivPlay.
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.douyinBtn;
      CommonShapeButton douyinBtn = ViewBindings.findChildViewById(rootView, id);
      if (douyinBtn == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      CommonShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The lookup result is assigned to a TextureView, so the view under this id must be a
      // TextureView or a subclass of it.
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_add_showcase;
      TextView tvAddShowcase = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShowcase == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a non-null view.
      return new FragmentPlayVideoBinding((ConstraintLayout) rootView, bottomLayout, douyinBtn,
          ivPlay, mTitleBar, playControlLayout, progressBar, saveBtn, seekbar, textureView,
          tvAddShowcase, tvCopyUrl, tvEndTime, tvHelp, tvStartTime);
    }
    // getResourceName gives the package:type/entry form of the stored id, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view surfaces as a NullPointerException carrying that view's
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
