/*
 * Gives typed access to the views of the fragment_mine layout: thirty-nine children plus the root.
 * Both inflate methods build the tree from R.layout.fragment_mine and hand the root to bind. bind
 * finds each child by id in field order and passes them all to the private constructor. As bind is
 * the constructor's only caller, every field of an instance is non-null. If any id is absent from
 * the layout, bind throws a NullPointerException naming the first absent one, and no binding is
 * created.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivQrcodeIcon;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Found by R.id.iv_vip_icon; it is a different view from vipIco, which bind looks up separately
   * by R.id.vip_ico.
   */
  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCooperate;

  @NonNull
  public final TextView tvEmpower;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvProcessIng;

  @NonNull
  public final TextView tvProcessOk;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvSuperior;

  /**
   * Found by its own id R.id.tv_superior2, independent of tvSuperior; bind requires both.
   */
  @NonNull
  public final TextView tvSuperior2;

  /**
   * Despite the tv prefix, this field is a CommonShapeButton, so the view with R.id.tv_vip must be
   * of that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final CommonShapeButton tvVip;

  @NonNull
  public final TextView tvWallet;

  /**
   * viewLine1 through viewLine9 are plain View references, each found by its own id, view_line1 to
   * view_line9. bind requires all nine, so removing one from the layout makes every bind call
   * fail.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  @NonNull
  public final ImageView vipIco;

  /**
   * A ConstraintLayout nested inside the root and found by R.id.vip_layout; it is not the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final TextView vipTitle;

  /**
   * Private, so only bind creates instances, after null-checking every argument. The forty
   * parameters follow field order, and many share the TextView or View type, so two swapped
   * arguments would still compile but attach a field to the wrong view.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivQrcodeIcon, @NonNull ImageView ivSetting, @NonNull ImageView ivVipIcon,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvChannel, @NonNull TextView tvCooperate,
      @NonNull TextView tvEmpower, @NonNull TextView tvEndTime, @NonNull TextView tvFans,
      @NonNull TextView tvFansTitle, @NonNull TextView tvFeedback, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowTitle, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvInvite, @NonNull TextView tvLike, @NonNull TextView tvLikeTitle,
      @NonNull TextView tvNickName, @NonNull TextView tvProcessIng, @NonNull TextView tvProcessOk,
      @NonNull TextView tvQuestion, @NonNull TextView tvRelease, @NonNull TextView tvSuperior,
      @NonNull TextView tvSuperior2, @NonNull CommonShapeButton tvVip, @NonNull TextView tvWallet,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6,
      @NonNull View viewLine7, @NonNull View viewLine8, @NonNull View viewLine9,
      @NonNull ImageView vipIco, @NonNull ConstraintLayout vipLayout, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivQrcodeIcon = ivQrcodeIcon;
    this.ivSetting = ivSetting;
    this.ivVipIcon = ivVipIcon;
    this.mTitleBar = mTitleBar;
    this.tvChannel = tvChannel;
    this.tvCooperate = tvCooperate;
    this.tvEmpower = tvEmpower;
    this.tvEndTime = tvEndTime;
    this.tvFans = tvFans;
    this.tvFansTitle = tvFansTitle;
    this.tvFeedback = tvFeedback;
    this.tvFollow = tvFollow;
    this.tvFollowTitle = tvFollowTitle;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvite = tvInvite;
    this.tvLike = tvLike;
    this.tvLikeTitle = tvLikeTitle;
    this.tvNickName = tvNickName;
    this.tvProcessIng = tvProcessIng;
    this.tvProcessOk = tvProcessOk;
    this.tvQuestion = tvQuestion;
    this.tvRelease = tvRelease;
    this.tvSuperior = tvSuperior;
    this.tvSuperior2 = tvSuperior2;
    this.tvVip = tvVip;
    this.tvWallet = tvWallet;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
    this.vipIco = vipIco;
    this.vipLayout = vipLayout;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout; every public field points at
    // a view inside it.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent, and placing it in a
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return
    // parent, and bind would then search from the wrong view. Passing parent still lets the root's
    // layout attributes produce matching params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, as addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found, and control skips the return to reach the throw. For example, if tv_fans is absent,
    // the first nine lookups succeed and the tenth breaks with id equal to R.id.tv_fans. The
    // lookups from tv_fans_title on never run.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when the id is not found.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_icon;
      ImageView ivQrcodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_cooperate;
      TextView tvCooperate = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperate == null) {
        break missingId;
      }

      id = R.id.tv_empower;
      TextView tvEmpower = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpower == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_title;
      TextView tvFansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFansTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_title;
      TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_title;
      TextView tvLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_process_ing;
      TextView tvProcessIng = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessIng == null) {
        break missingId;
      }

      id = R.id.tv_process_ok;
      TextView tvProcessOk = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessOk == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperior == null) {
        break missingId;
      }

      id = R.id.tv_superior2;
      TextView tvSuperior2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperior2 == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      // The local is typed CommonShapeButton, so a view with this id of another class raises
      // ClassCastException on assignment rather than reaching the null check.
      CommonShapeButton tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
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

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.view_line8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      id = R.id.view_line9;
      View viewLine9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine9 == null) {
        break missingId;
      }

      id = R.id.vip_ico;
      ImageView vipIco = ViewBindings.findChildViewById(rootView, id);
      if (vipIco == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups returned a view; the cast of rootView to
      // ConstraintLayout still throws ClassCastException if the layout's root is of another class.
      return new FragmentMineBinding((ConstraintLayout) rootView, ivAvatar, ivQrcodeIcon, ivSetting,
          ivVipIcon, mTitleBar, tvChannel, tvCooperate, tvEmpower, tvEndTime, tvFans, tvFansTitle,
          tvFeedback, tvFollow, tvFollowTitle, tvInvitationCode, tvInvite, tvLike, tvLikeTitle,
          tvNickName, tvProcessIng, tvProcessOk, tvQuestion, tvRelease, tvSuperior, tvSuperior2,
          tvVip, tvWallet, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6,
          viewLine7, viewLine8, viewLine9, vipIco, vipLayout, vipTitle);
    }
    // getResourceName maps the id kept from the failed step to a package:id/entry name, so the
    // tv_fans case above yields a message ending in id/tv_fans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
