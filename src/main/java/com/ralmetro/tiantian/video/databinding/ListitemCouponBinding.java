/*
 * Binds the listitem_coupon layout: a root ConstraintLayout with two ImageViews and four
 * TextViews, all of them required. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves the six ids in declaration order and calls the private constructor
 * only when every lookup succeeds. A missing view ends binding with a NullPointerException whose
 * message holds the failing id's resource name.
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

public final class ListitemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponLeft;

  @NonNull
  public final ImageView ivCouponRight;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, with bind as the only caller, so the six view fields cannot be null.
   */
  private ListitemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCouponLeft, @NonNull ImageView ivCouponRight,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTime,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivCouponLeft = ivCouponLeft;
    this.ivCouponRight = ivCouponRight;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root keeps default layout params instead of those declared
    // on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot is false, so the root view itself
    // is returned for bind.
    View root = inflater.inflate(R.layout.listitem_coupon, parent, false);
    if (attachToParent) {
      // addView is called only when asked, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves exactly
    // the id that failed.
    missingId: {
      id = R.id.iv_coupon_left;
      ImageView ivCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLeft == null) {
        break missingId;
      }

      id = R.id.iv_coupon_right;
      ImageView ivCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponRight == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ListitemCouponBinding((ConstraintLayout) rootView, ivCouponLeft, ivCouponRight,
          tvCouponPrice, tvCouponTime, tvCouponTitle, tvUnit);
    }
    // Example: if the first four views are found but tv_coupon_title is absent, the message ends
    // in "<package>:id/tv_coupon_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
