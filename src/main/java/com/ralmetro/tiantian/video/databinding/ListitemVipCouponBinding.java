/*
 * Wraps an inflated listitem_vip_coupon layout with a ConstraintLayout root, holding three
 * ImageViews and four TextViews from it as public final fields. Both inflate overloads create the
 * tree and pass its root to bind. bind finds the seven children by id one after another and either
 * constructs the binding or throws for the first id it cannot find.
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

public final class ListitemVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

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
   * Only bind calls this, after every lookup has returned a view, so all fields are non-null; the
   * ImageView and TextView runs rely on bind's argument order to land in the right fields.
   */
  private ListitemVipCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull ImageView ivCouponLeft, @NonNull ImageView ivCouponRight,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTime,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.check = check;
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
  public static ListitemVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVipCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.check;
      // Lookups run in this fixed order, so when several ids are missing only the first of them,
      // starting with R.id.check, is reported.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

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

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ListitemVipCouponBinding((ConstraintLayout) rootView, check, ivCouponLeft,
          ivCouponRight, tvCouponPrice, tvCouponTime, tvCouponTitle, tvUnit);
    }
    // Example: if check and iv_coupon_left are found but iv_coupon_right is not, id is still
    // R.id.iv_coupon_right, and getResourceName supplies the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
