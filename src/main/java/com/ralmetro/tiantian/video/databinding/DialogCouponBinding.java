/*
 * Binds the coupon dialog layout: a ConstraintLayout root holding two background images, a
 * RecyclerView, a submit text view, and text views for content, tip and a CustomFontTextView
 * title. inflate builds the tree from R.layout.dialog_coupon and delegates to bind, which checks
 * the seven views one by one and constructs the holder only when every one was found. The holder
 * does no setup of its own: no adapter or layout manager is set on the RecyclerView here, so
 * whoever uses the binding configures it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CustomFontTextView;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponBg;

  @NonNull
  public final ImageView ivCouponBg2;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final CustomFontTextView tvCouponTitle;

  private DialogCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCouponBg,
      @NonNull ImageView ivCouponBg2, @NonNull RecyclerView mRecyclerview,
      @NonNull TextView submitBtn, @NonNull TextView tvCouponContent,
      @NonNull TextView tvCouponTip, @NonNull CustomFontTextView tvCouponTitle) {
    this.rootView = rootView;
    this.ivCouponBg = ivCouponBg;
    this.ivCouponBg2 = ivCouponBg2;
    this.mRecyclerview = mRecyclerview;
    this.submitBtn = submitBtn;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponTip = tvCouponTip;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it. The addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting. If iv_coupon_bg is present but iv_coupon_bg2 is absent,
      // the block breaks at the second lookup and the message names iv_coupon_bg2, even if later
      // views are missing too.
      id = R.id.iv_coupon_bg;
      ImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg2;
      ImageView ivCouponBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg2 == null) {
        break missingId;
      }

      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_coupon_content;
      TextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      CustomFontTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the inflated root is a ConstraintLayout.
      return new DialogCouponBinding((ConstraintLayout) rootView, ivCouponBg, ivCouponBg2,
          mRecyclerview, submitBtn, tvCouponContent, tvCouponTip, tvCouponTitle);
    }
    // id still holds the ID of the failed lookup; getResourceName expands it into the full
    // resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
