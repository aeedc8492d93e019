/*
 * Binds the listitem_feedback layout to a root ConstraintLayout and three required ImageViews.
 * Both inflate overloads create the views with attachToRoot false, attach them only on request,
 * and pass the root to bind. bind resolves the three ids in order and builds the binding only when
 * all three exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class ListitemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImgIco;

  @NonNull
  public final ImageView ivDefaultImage;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Private, so every instance comes from bind with all three ImageViews found.
   */
  private ListitemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImgIco, @NonNull ImageView ivDefaultImage,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.addImgIco = addImgIco;
    this.ivDefaultImage = ivDefaultImage;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, and default params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.listitem_feedback, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // add_img_ico is looked up before iv_default_image and iv_delete, so it is the id reported
    // when several views are missing.
    missingId: {
      id = R.id.add_img_ico;
      ImageView addImgIco = ViewBindings.findChildViewById(rootView, id);
      if (addImgIco == null) {
        break missingId;
      }

      id = R.id.iv_default_image;
      ImageView ivDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ListitemFeedbackBinding((ConstraintLayout) rootView, addImgIco, ivDefaultImage,
          ivDelete);
    }
    // Example: if add_img_ico and iv_default_image are found but iv_delete is not, the message
    // ends in "<package>:id/iv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
