/*
 * Binds the VIP dialog layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up four children by id and either returns an
 * immutable binding or throws, naming the first child that is absent. getRoot hands back the same
 * root view that bind received.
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

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRatation;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final TextView vipBtn;

  private DialogVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRatation, @NonNull ImageView ivVipBg, @NonNull TextView vipBtn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRatation = ivRatation;
    this.ivVipBg = ivVipBg;
    this.vipBtn = vipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach set to false lets the root take layout params from that parent
    // while the call still returns the inflated root, which bind needs. Attaching here would make
    // LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and a null jumps past the return with id still holding
    // that view's id. For example, if both iv_close and vipBtn are missing, only iv_close is
    // reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ratation;
      ImageView ivRatation = ViewBindings.findChildViewById(rootView, id);
      if (ivRatation == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.vipBtn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      return new DialogVipBinding((ConstraintLayout) rootView, ivClose, ivRatation, ivVipBg,
          vipBtn);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
