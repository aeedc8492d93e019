/*
 * Wraps the inflated fragment_qrcode layout. inflate builds the view tree from the layout
 * resource, and bind looks up eight required child views by id and hands them, with the
 * ConstraintLayout root, to the private constructor. Callers reach the widgets through the public
 * final fields and attach getRoot() to their fragment or container. Instances come only from bind,
 * so a binding either holds every view non-null or is never created. A layout lacking any listed
 * id fails in bind, and the message names the missing id.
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

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final CommonShapeButton saveBtn;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private so that every instance comes from bind, which checks each argument for null before
   * calling this.
   */
  private FragmentQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivShare, @NonNull TitleBar mTitleBar,
      @NonNull ConstraintLayout qrcodeLayout, @NonNull CommonShapeButton saveBtn,
      @NonNull TextView scanTv, @NonNull TextView tvInvite, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivShare = ivShare;
    this.mTitleBar = mTitleBar;
    this.qrcodeLayout = qrcodeLayout;
    this.saveBtn = saveBtn;
    this.scanTv = scanTv;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params for the root, and attachToParent false
    // means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself rather
    // than the parent. parent is still passed so that its layout params apply, and attaching is
    // done by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      ConstraintLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      CommonShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no constructor argument can be null.
      return new FragmentQrcodeBinding((ConstraintLayout) rootView, ivQrcode, ivShare, mTitleBar,
          qrcodeLayout, saveBtn, scanTv, tvInvite, tvNickname);
    }
    // getResourceName turns the failing integer id back into its full package:type/name form. For
    // example, if iv_share is the first view absent, the message ends with that resource's id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
