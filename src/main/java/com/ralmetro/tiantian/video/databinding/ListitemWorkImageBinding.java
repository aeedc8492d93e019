/*
 * Wraps an inflated listitem_work_image layout with a ConstraintLayout root and keeps thirteen of
 * its descendants as public final fields: two LinearLayouts, one ConstraintLayout, two ImageViews
 * and eight TextViews. Both inflate overloads create the tree and send its root to bind; bind can
 * also be called on an existing root. bind resolves the children by id in declaration order and
 * constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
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

public final class ListitemWorkImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A ConstraintLayout found under the root by R.id.image_layout, held apart from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView ivDefaultImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvAgainCreate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreating;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImgBl;

  @NonNull
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvSave;

  /**
   * The eight TextViews arrive as one run of parameters, so the argument order in bind alone
   * decides which view each field gets.
   */
  private ListitemWorkImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView ivDefaultImg, @NonNull ImageView ivImage,
      @NonNull LinearLayout topLayout, @NonNull TextView tvAgainCreate,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvCreating,
      @NonNull TextView tvDelete, @NonNull TextView tvImgBl, @NonNull TextView tvImgSize,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageLayout = imageLayout;
    this.ivDefaultImg = ivDefaultImg;
    this.ivImage = ivImage;
    this.topLayout = topLayout;
    this.tvAgainCreate = tvAgainCreate;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvCreating = tvCreating;
    this.tvDelete = tvDelete;
    this.tvImgBl = tvImgBl;
    this.tvImgSize = tvImgSize;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached, and the inflater has no parent
    // for the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.listitem_work_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWorkImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out with id left at the id just tried, so the code after this block
    // knows which one to report.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // If the view under R.id.image_layout is not a ConstraintLayout, this assignment throws
      // ClassCastException rather than breaking out.
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_default_img;
      ImageView ivDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_img_bl;
      TextView tvImgBl = ViewBindings.findChildViewById(rootView, id);
      if (tvImgBl == null) {
        break missingId;
      }

      id = R.id.tv_img_size;
      TextView tvImgSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImgSize == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached once all thirteen lookups succeed; the root cast throws ClassCastException when
      // the layout root is not a ConstraintLayout.
      return new ListitemWorkImageBinding((ConstraintLayout) rootView, contentLayout, imageLayout,
          ivDefaultImg, ivImage, topLayout, tvAgainCreate, tvContent, tvCreateTime, tvCreating,
          tvDelete, tvImgBl, tvImgSize, tvSave);
    }
    // Example: content_layout, image_layout and iv_default_img found but iv_image absent leaves id
    // at R.id.iv_image, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
