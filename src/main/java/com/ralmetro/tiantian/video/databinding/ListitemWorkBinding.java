/*
 * Wraps an inflated listitem_work layout with a ConstraintLayout root and keeps fifteen of its
 * descendants as public final fields: three ImageViews, two LinearLayouts and ten TextViews.
 * Callers either use an inflate overload, which builds the tree and hands its root to bind, or
 * call bind directly on a root they already have. bind looks each child up by id in a fixed order
 * and returns an instance only once all fifteen are found. The first missing id aborts it with a
 * NullPointerException naming that id.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class ListitemWorkBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefaultImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvAgainCreate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateFailure;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreating;

  @NonNull
  public final TextView tvDelete;

  /**
   * tvDuration and tvDuration2 are bound to distinct ids, R.id.tv_duration and R.id.tv_duration2,
   * and are separate views.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration2;

  @NonNull
  public final TextView tvImgBl;

  @NonNull
  public final TextView tvSave;

  /**
   * With ten TextView parameters in a row, nothing but the argument order in bind matches each
   * view to its field; swapping two still compiles and misbinds them.
   */
  private ListitemWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDefaultImg,
      @NonNull ImageView ivImg, @NonNull ImageView ivPlay, @NonNull LinearLayout referenceLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvAgainCreate,
      @NonNull TextView tvContent, @NonNull TextView tvCreateFailure,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreating, @NonNull TextView tvDelete,
      @NonNull TextView tvDuration, @NonNull TextView tvDuration2, @NonNull TextView tvImgBl,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivDefaultImg = ivDefaultImg;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.referenceLayout = referenceLayout;
    this.topLayout = topLayout;
    this.tvAgainCreate = tvAgainCreate;
    this.tvContent = tvContent;
    this.tvCreateFailure = tvCreateFailure;
    this.tvCreateTime = tvCreateTime;
    this.tvCreating = tvCreating;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvDuration2 = tvDuration2;
    this.tvImgBl = tvImgBl;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no parent to derive the root's layout parameters from, and
    // the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself; attaching is done by addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.listitem_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWorkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, skipping
    // the return.
    missingId: {
      id = R.id.iv_default_img;
      // A view found under this id that is not an ImageView makes the assignment throw
      // ClassCastException instead of breaking out.
      ImageView ivDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.reference_layout;
      LinearLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_again_create;
      TextView tvAgainCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainCreate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_failure;
      TextView tvCreateFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFailure == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creating;
      TextView tvCreating = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration2;
      TextView tvDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration2 == null) {
        break missingId;
      }

      id = R.id.tv_img_bl;
      TextView tvImgBl = ViewBindings.findChildViewById(rootView, id);
      if (tvImgBl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the unchecked root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ListitemWorkBinding((ConstraintLayout) rootView, ivDefaultImg, ivImg, ivPlay,
          referenceLayout, topLayout, tvAgainCreate, tvContent, tvCreateFailure, tvCreateTime,
          tvCreating, tvDelete, tvDuration, tvDuration2, tvImgBl, tvSave);
    }
    // Example: if every lookup through tv_duration succeeds but tv_duration2 fails, id is
    // R.id.tv_duration2 and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
