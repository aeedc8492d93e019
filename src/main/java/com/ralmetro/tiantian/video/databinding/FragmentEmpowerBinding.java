/*
 * Binds the fragment_empower layout to twenty-two typed fields plus its ConstraintLayout root.
 * These cover avatar images, nickname, status, title and time texts, two nested ConstraintLayout
 * sections, a title bar and three divider-like views. The two inflate overloads inflate the layout
 * and delegate to bind. bind looks up each id in a fixed order and either builds the instance
 * through the private constructor or throws naming the first id it could not find. Callers read
 * the public final fields directly; none of them can be null once bind has returned.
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

public final class FragmentEmpowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKsAvatar;

  @NonNull
  public final ImageView ivTiktokAvatar;

  @NonNull
  public final ImageView ivWxAvatar;

  /**
   * A nested ConstraintLayout; bind searches the whole tree under the root, so the views placed
   * inside this section are found the same way as top-level ones.
   */
  @NonNull
  public final ConstraintLayout ksAuthLayout;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * A second nested ConstraintLayout section, looked up like any other child and held only as a
   * container reference.
   */
  @NonNull
  public final ConstraintLayout tiktokAuthLayout;

  @NonNull
  public final TextView tvAliNickName;

  @NonNull
  public final TextView tvAuthAli;

  @NonNull
  public final TextView tvAuthTime;

  @NonNull
  public final TextView tvAuthWx;

  @NonNull
  public final TextView tvKsAuthStatus;

  @NonNull
  public final TextView tvKsAuthTime;

  @NonNull
  public final TextView tvKsAuthTitle;

  @NonNull
  public final TextView tvKsNickName;

  @NonNull
  public final TextView tvTiktokAuthStatus;

  @NonNull
  public final TextView tvTiktokAuthTitle;

  @NonNull
  public final TextView tvTiktokNickName;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final TextView tvWxNickName;

  /**
   * Typed as plain View, so any widget class with id view_line satisfies the lookup; the same
   * holds for viewLine2 and viewLine3.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private so that instances exist only after bind has found all twenty-two children; the
   * parameter order must match the order of the call in bind, because several neighbouring
   * parameters share a type and would swap silently.
   */
  private FragmentEmpowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivKsAvatar,
      @NonNull ImageView ivTiktokAvatar, @NonNull ImageView ivWxAvatar,
      @NonNull ConstraintLayout ksAuthLayout, @NonNull TitleBar mTitleBar,
      @NonNull ConstraintLayout tiktokAuthLayout, @NonNull TextView tvAliNickName,
      @NonNull TextView tvAuthAli, @NonNull TextView tvAuthTime, @NonNull TextView tvAuthWx,
      @NonNull TextView tvKsAuthStatus, @NonNull TextView tvKsAuthTime,
      @NonNull TextView tvKsAuthTitle, @NonNull TextView tvKsNickName,
      @NonNull TextView tvTiktokAuthStatus, @NonNull TextView tvTiktokAuthTitle,
      @NonNull TextView tvTiktokNickName, @NonNull TextView tvWithdrawalTitle,
      @NonNull TextView tvWxNickName, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.ivKsAvatar = ivKsAvatar;
    this.ivTiktokAvatar = ivTiktokAvatar;
    this.ivWxAvatar = ivWxAvatar;
    this.ksAuthLayout = ksAuthLayout;
    this.mTitleBar = mTitleBar;
    this.tiktokAuthLayout = tiktokAuthLayout;
    this.tvAliNickName = tvAliNickName;
    this.tvAuthAli = tvAuthAli;
    this.tvAuthTime = tvAuthTime;
    this.tvAuthWx = tvAuthWx;
    this.tvKsAuthStatus = tvKsAuthStatus;
    this.tvKsAuthTime = tvKsAuthTime;
    this.tvKsAuthTitle = tvKsAuthTitle;
    this.tvKsNickName = tvKsNickName;
    this.tvTiktokAuthStatus = tvTiktokAuthStatus;
    this.tvTiktokAuthTitle = tvTiktokAuthTitle;
    this.tvTiktokNickName = tvTiktokNickName;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWxNickName = tvWxNickName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmpowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmpowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters. When
    // attachToParent is true the root is added by addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_empower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmpowerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before every lookup, so when a lookup returns null and breaks out of
    // the block, id still holds that view's id. For example, if tv_auth_time and view_line3 were
    // both missing, the message would name tv_auth_time, the earlier of the two in this order.
    missingId: {
      id = R.id.iv_ks_avatar;
      // The lookup is generic, so the assignment casts the found view to ImageView; a view with
      // this id but another class throws ClassCastException instead of taking the missing-id path.
      ImageView ivKsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivKsAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tiktok_avatar;
      ImageView ivTiktokAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktokAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wx_avatar;
      ImageView ivWxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWxAvatar == null) {
        break missingId;
      }

      id = R.id.ks_auth_layout;
      ConstraintLayout ksAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (ksAuthLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tiktok_auth_layout;
      ConstraintLayout tiktokAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiktokAuthLayout == null) {
        break missingId;
      }

      id = R.id.tv_ali_nick_name;
      TextView tvAliNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliNickName == null) {
        break missingId;
      }

      id = R.id.tv_auth_ali;
      TextView tvAuthAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAli == null) {
        break missingId;
      }

      id = R.id.tv_auth_time;
      TextView tvAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_auth_wx;
      TextView tvAuthWx = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthWx == null) {
        break missingId;
      }

      id = R.id.tv_ks_auth_status;
      TextView tvKsAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKsAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_ks_auth_time;
      TextView tvKsAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_auth_title;
      TextView tvKsAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKsAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_ks_nick_name;
      TextView tvKsNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvKsNickName == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_auth_status;
      TextView tvTiktokAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_auth_title;
      TextView tvTiktokAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_nick_name;
      TextView tvTiktokNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokNickName == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_title;
      TextView tvWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx_nick_name;
      TextView tvWxNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNickName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The three view_line lookups need no cast beyond View, so only their absence, not their
      // type, can make bind fail.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast requires fragment_empower's top
      // element to be a ConstraintLayout.
      return new FragmentEmpowerBinding((ConstraintLayout) rootView, ivKsAvatar, ivTiktokAvatar,
          ivWxAvatar, ksAuthLayout, mTitleBar, tiktokAuthLayout, tvAliNickName, tvAuthAli,
          tvAuthTime, tvAuthWx, tvKsAuthStatus, tvKsAuthTime, tvKsAuthTitle, tvKsNickName,
          tvTiktokAuthStatus, tvTiktokAuthTitle, tvTiktokNickName, tvWithdrawalTitle, tvWxNickName,
          viewLine, viewLine2, viewLine3);
    }
    // Runs only after a break; the resource name, in "package:id/name" form, is added to the
    // message of the NullPointerException so the missing id can be read from the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
