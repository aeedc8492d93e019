/*
 * Binds the fragment_personal layout's views to typed fields: an avatar ImageView, a TitleBar,
 * fifteen TextViews and seven plain Views. The inflate overloads inflate the layout and pass its
 * root to bind. bind can also be called on a root the caller already has. bind looks up the 24 ids
 * one by one in a fixed order under that root and either builds the binding from all of them or
 * throws on the first id that is absent. Callers never need null checks on the public fields,
 * because the constructor is reached only after every view was found.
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

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so the layout's top-level element must be
   * that class or binding fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Most text fields come in pairs named X and XTitle, such as tvAddr and tvAddrTitle. bind looks
   * up the plain one first, then its title.
   */
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrTitle;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvQrcodeTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTitle;

  /**
   * The only text field without a Title partner. Its spelling matches the resource id
   * tv_update_moblie_count.
   */
  @NonNull
  public final TextView tvUpdateMoblieCount;

  /**
   * viewLine1 to viewLine7 are declared as plain View, so the lookups for them accept a view of
   * any class under those ids.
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

  /**
   * Private, so the only way to obtain an instance is through bind, which passes every argument
   * only after a non-null check.
   */
  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvAddr, @NonNull TextView tvAddrTitle,
      @NonNull TextView tvAge, @NonNull TextView tvAgeTitle, @NonNull TextView tvHome,
      @NonNull TextView tvHomeTitle, @NonNull TextView tvNickname, @NonNull TextView tvNicknameTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle, @NonNull TextView tvQrcode,
      @NonNull TextView tvQrcodeTitle, @NonNull TextView tvSex, @NonNull TextView tvSexTitle,
      @NonNull TextView tvUpdateMoblieCount, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.mTitleBar = mTitleBar;
    this.tvAddr = tvAddr;
    this.tvAddrTitle = tvAddrTitle;
    this.tvAge = tvAge;
    this.tvAgeTitle = tvAgeTitle;
    this.tvHome = tvHome;
    this.tvHomeTitle = tvHomeTitle;
    this.tvNickname = tvNickname;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvQrcode = tvQrcode;
    this.tvQrcodeTitle = tvQrcodeTitle;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.tvUpdateMoblieCount = tvUpdateMoblieCount;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view a caller adds to a
    // hierarchy or returns as its content.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params for the root.
    // Attaching is left to the step below, so the view given to bind is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that was not found. The order of the lookups decides which id is reported when several
    // views are missing. For example, if both tv_age and view_line3 are absent, only tv_age is
    // named, because it is checked first.
    missingId: {
      // Resource ids are in snake_case while fields are in camelCase, so the field for
      // R.id.iv_avatar is ivAvatar and the field for R.id.tv_addr_title is tvAddrTitle.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // mTitleBar keeps the same spelling in both the id and the field.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addr_title;
      TextView tvAddrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrTitle == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_title;
      TextView tvQrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_moblie_count;
      TextView tvUpdateMoblieCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMoblieCount == null) {
        break missingId;
      }

      // From here on, the lookup results are typed as View, so these steps fail only when the id
      // is absent, never because of the view's class.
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

      // Reached only when none of the 24 lookups broke out of the block.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, ivAvatar, mTitleBar, tvAddr,
          tvAddrTitle, tvAge, tvAgeTitle, tvHome, tvHomeTitle, tvNickname, tvNicknameTitle, tvPhone,
          tvPhoneTitle, tvQrcode, tvQrcodeTitle, tvSex, tvSexTitle, tvUpdateMoblieCount, viewLine1,
          viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7);
    }
    // Converts the numeric id saved before the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException carrying that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
