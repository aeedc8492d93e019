/*
 * Binds two image views and a text view from the listitem_add_image layout, under a
 * ConstraintLayout root. Instances come from inflate, which inflates the layout and calls bind, or
 * from bind directly. bind looks the three views up by id and throws, naming the first one it
 * cannot find.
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

public final class ListitemAddImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvImageTip;

  private ListitemAddImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull TextView tvImageTip) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvImageTip = tvImageTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout parameters suited to parent.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.listitem_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAddImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_delete, iv_image, tv_image_tip. If iv_image is absent, id is
    // left at R.id.iv_image and tv_image_tip is skipped.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_image_tip;
      TextView tvImageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTip == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ListitemAddImageBinding((ConstraintLayout) rootView, ivDelete, ivImage, tvImageTip);
    }
    // The resource name replaces the raw integer so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
