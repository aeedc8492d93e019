/*
 * Gives typed access to the views of the fragment_login layout, so callers need no repeated
 * findViewById calls. Both inflate methods build the tree from R.layout.fragment_login and pass
 * its root to bind. bind looks up sixteen children by id in a fixed order and hands them, with the
 * root, to the private constructor. Since bind is the only caller of that constructor, every
 * instance has a non-null reference in each field. A layout lacking any of the ids raises a
 * NullPointerException rather than giving a partly filled binding.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and found by R.id.bottom_layout; it is a different
   * view from rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView loginKs;

  @NonNull
  public final TextView loginSubTitle;

  @NonNull
  public final ImageView loginTiktok;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ImageView loginWx;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mobileNum;

  /**
   * Typed as CommonShapeButton, so the view with R.id.nextBtn must be of that class, or the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private, so instances come only from bind after each argument has been null-checked. Several
   * parameters share the TextView or ImageView type, so swapping two of them would still compile
   * but wire a field to the wrong view.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull EditText edMobile, @NonNull View lineView,
      @NonNull ImageView loginKs, @NonNull TextView loginSubTitle, @NonNull ImageView loginTiktok,
      @NonNull TextView loginTip, @NonNull TextView loginTitle, @NonNull ImageView loginWx,
      @NonNull TitleBar mTitleBar, @NonNull TextView mobileNum, @NonNull CommonShapeButton nextBtn,
      @NonNull TextView tvAgree, @NonNull TextView tvAnd, @NonNull TextView tvPolicy,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.edMobile = edMobile;
    this.lineView = lineView;
    this.loginKs = loginKs;
    this.loginSubTitle = loginSubTitle;
    this.loginTiktok = loginTiktok;
    this.loginTip = loginTip;
    this.loginTitle = loginTitle;
    this.loginWx = loginWx;
    this.mTitleBar = mTitleBar;
    this.mobileNum = mobileNum;
    this.nextBtn = nextBtn;
    this.tvAgree = tvAgree;
    this.tvAnd = tvAnd;
    this.tvPolicy = tvPolicy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent,
    // and the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the inflated root, and bind needs the root. Passing parent still lets the
    // root's layout attributes become params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id still set to the lookup that failed, skipping the return
    // and reaching the throw below. Lookups follow field order, so if both ed_mobile and tv_policy
    // were absent, only ed_mobile would be reported.
    missingId: {
      id = R.id.bottom_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has the id.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      EditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.login_ks;
      ImageView loginKs = ViewBindings.findChildViewById(rootView, id);
      if (loginKs == null) {
        break missingId;
      }

      id = R.id.login_sub_title;
      TextView loginSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSubTitle == null) {
        break missingId;
      }

      id = R.id.login_tiktok;
      ImageView loginTiktok = ViewBindings.findChildViewById(rootView, id);
      if (loginTiktok == null) {
        break missingId;
      }

      id = R.id.login_tip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_wx;
      ImageView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mobile_num;
      TextView mobileNum = ViewBindings.findChildViewById(rootView, id);
      if (mobileNum == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast still throws ClassCastException
      // if rootView itself is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bottomLayout, edMobile, lineView,
          loginKs, loginSubTitle, loginTiktok, loginTip, loginTitle, loginWx, mTitleBar, mobileNum,
          nextBtn, tvAgree, tvAnd, tvPolicy, tvProtocol);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/ed_mobile, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
