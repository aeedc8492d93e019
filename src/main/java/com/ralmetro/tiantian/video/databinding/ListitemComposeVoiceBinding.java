/*
 * Binds the listitem_compose_voice layout to a root ConstraintLayout plus three ImageViews and
 * three TextViews. Callers either inflate it, which delegates to bind, or call bind on a view they
 * already have. bind checks each of the six ids in turn. It builds the binding only when all six
 * are found; otherwise it throws a NullPointerException carrying the resource name of the first id
 * that failed.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class ListitemComposeVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvDesc;

  /**
   * Only bind calls this, after every argument has passed a null check, so each field is non-null
   * for the life of the binding.
   */
  private ListitemComposeVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivImg,
      @NonNull TextView tvAi, @NonNull TextView tvAnchorName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivImg = ivImg;
    this.tvAi = tvAi;
    this.tvAnchorName = tvAnchorName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemComposeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemComposeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only to build the root's layout params. The inflater
    // never attaches, which keeps the returned view equal to the layout root.
    View root = inflater.inflate(R.layout.listitem_compose_voice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemComposeVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: with both iv_download and tv_desc
    // missing, only iv_download is named.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the root of this layout; any other root type
      // throws ClassCastException.
      return new ListitemComposeVoiceBinding((ConstraintLayout) rootView, ivDelete, ivDownload,
          ivImg, tvAi, tvAnchorName, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partially bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
