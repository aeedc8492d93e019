/*
 * Holds typed references to the fourteen child views of fragment_preview under a ConstraintLayout
 * root. These are a TextureView, an ImageView, a SeekBar, a ProgressBar, a TitleBar, two
 * CommonShapeButtons, a LinearLayout and six TextViews. inflate turns the layout into views and
 * passes the root to bind, which fills every field at once through the private constructor. Each
 * field is therefore set exactly once and stays fixed for the life of the binding.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

/**
 * Binds fragment_preview, shared by PreviewFragment and DuplicationPreViewFragment; every view is
 * required.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout rather than a button, so only View-level APIs such as click listeners
   * are available on it.
   */
  @NonNull
  public final LinearLayout copyTextBtn;

  /**
   * douyinBtn and saveBtn share the CommonShapeButton type from the app's weight package.
   */
  @NonNull
  public final CommonShapeButton douyinBtn;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CommonShapeButton saveBtn;

  @NonNull
  public final SeekBar seekbar;

  /**
   * As a TextureView, its surface exists only while the view is attached and its
   * SurfaceTextureListener reports the surface available.
   */
  @NonNull
  public final TextureView textureView;

  /**
   * Field names are the layout ids in camel case: id tv_copy_url becomes tvCopyUrl, while id
   * tvTitleText keeps its own spelling.
   */
  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitleText;

  /**
   * The constructor is private, and its arguments follow the same order as bind's lookups.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout copyTextBtn, @NonNull CommonShapeButton douyinBtn,
      @NonNull ImageView ivPlay, @NonNull TitleBar mTitleBar, @NonNull ProgressBar progressBar,
      @NonNull CommonShapeButton saveBtn, @NonNull SeekBar seekbar,
      @NonNull TextureView textureView, @NonNull TextView tvCopyUrl, @NonNull TextView tvEndTime,
      @NonNull TextView tvHelp, @NonNull TextView tvShare, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.copyTextBtn = copyTextBtn;
    this.douyinBtn = douyinBtn;
    this.ivPlay = ivPlay;
    this.mTitleBar = mTitleBar;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
    this.seekbar = seekbar;
    this.textureView = textureView;
    this.tvCopyUrl = tvCopyUrl;
    this.tvEndTime = tvEndTime;
    this.tvHelp = tvHelp;
    this.tvShare = tvShare;
    this.tvStartTime = tvStartTime;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, so callers get the concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies LayoutParams. attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Each step sets id before searching. For example, if copyTextBtn and douyinBtn are found
      // but no view has iv_play, id is R.id.iv_play at the break.
      id = R.id.copyTextBtn;
      // findChildViewById searches the root's descendants, not the root itself.
      LinearLayout copyTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyTextBtn == null) {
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

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Reached only when all fourteen views are found; the root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, copyTextBtn, douyinBtn, ivPlay,
          mTitleBar, progressBar, saveBtn, seekbar, textureView, tvCopyUrl, tvEndTime, tvHelp,
          tvShare, tvStartTime, tvTitleText);
    }
    // getResourceName gives a package:id/entry name, such as one ending in id/iv_play, and the
    // failure surfaces as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
