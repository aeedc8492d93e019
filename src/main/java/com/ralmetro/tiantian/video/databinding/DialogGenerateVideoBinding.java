/*
 * Holds the generate-video dialog layout: a ConstraintLayout root with close and next
 * CommonShapeButtons, an image view and a loading text view. inflate builds the tree from
 * R.layout.dialog_generate_video and hands it to bind. bind looks up the four views in order and
 * returns a holder with no null field, or throws naming the first ID it failed to find.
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
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class DialogGenerateVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeButton closeBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvLoading;

  private DialogGenerateVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton closeBtn, @NonNull ImageView ivImage,
      @NonNull CommonShapeButton nextBtn, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivImage = ivImage;
    this.nextBtn = nextBtn;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenerateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching yields layout params from it for the root. The addView
    // below dereferences parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_generate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if closeBtn and iv_image are found but nextBtn is missing, id is left at
      // R.id.nextBtn when the block breaks, and that name goes into the message.
      id = R.id.closeBtn;
      CommonShapeButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogGenerateVideoBinding((ConstraintLayout) rootView, closeBtn, ivImage, nextBtn,
          tvLoading);
    }
    // Only the first missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
