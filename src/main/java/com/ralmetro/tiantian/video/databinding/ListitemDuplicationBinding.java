/*
 * Binds the listitem_duplication layout to a root ConstraintLayout, one ImageView and six
 * TextViews. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then delegate to bind. bind finds all seven ids in order and passes them to the
 * private constructor. It throws a NullPointerException naming the first absent id, so a binding
 * object always has every view set.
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

public final class ListitemDuplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProductImg;

  /**
   * Stays a TextView even though it is named like a button; the lookup in bind returns this type.
   */
  @NonNull
  public final TextView newVideoBtn;

  @NonNull
  public final TextView originalVideoBtn;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoStatus;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Only reached from bind after all seven lookups succeed, which is what keeps the non-null
   * fields true.
   */
  private ListitemDuplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProductImg, @NonNull TextView newVideoBtn,
      @NonNull TextView originalVideoBtn, @NonNull TextView tvProductName,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoStatus,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.newVideoBtn = newVideoBtn;
    this.originalVideoBtn = originalVideoBtn;
    this.tvProductName = tvProductName;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoStatus = tvVideoStatus;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDuplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDuplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.listitem_duplication, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDuplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the underscore ids around it, and must match the
      // layout exactly.
      id = R.id.newVideoBtn;
      TextView newVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (newVideoBtn == null) {
        break missingId;
      }

      id = R.id.originalVideoBtn;
      TextView originalVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (originalVideoBtn == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ListitemDuplicationBinding((ConstraintLayout) rootView, ivProductImg, newVideoBtn,
          originalVideoBtn, tvProductName, tvVideoDuration, tvVideoStatus, tvVideoTime);
    }
    // Example: with the first six views present and tv_video_time missing, id is
    // R.id.tv_video_time, and the message ends in "<package>:id/tv_video_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
