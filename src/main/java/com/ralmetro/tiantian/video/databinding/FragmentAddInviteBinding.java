/*
 * Binds the invite screen's eleven views to fields: an EditText, two ConstraintLayouts inside the
 * root, several TextViews, an ImageView, a title bar, a shape button and a plain View. inflate
 * turns the layout into views and hands the root to bind. bind resolves each child by id in order
 * and throws for the first one not found; otherwise it returns the binding. getRoot returns the
 * root passed to bind, not either of the two layouts held as fields.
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

public final class FragmentAddInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addInviteLayout;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private FragmentAddInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addInviteLayout, @NonNull EditText etInvite,
      @NonNull ConstraintLayout inviteLayout, @NonNull ImageView ivAvatar,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull TextView tvInviteCode, @NonNull TextView tvInviteTitle,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull View viewLine) {
    this.rootView = rootView;
    this.addInviteLayout = addInviteLayout;
    this.etInvite = etInvite;
    this.inviteLayout = inviteLayout;
    this.ivAvatar = ivAvatar;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteTitle = tvInviteTitle;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with null and false; the caller adds the returned
    // root to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root must be a ConstraintLayout, since bind casts it. The inflater returns that
    // root because attaching is left off here.
    View root = inflater.inflate(R.layout.fragment_add_invite, parent, false);
    // Attaching dereferences parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // No field is assigned until the constructor runs at the end, so a failed lookup leaves
    // nothing partly bound. For example, a missing et_invite ends the search at the second check
    // and names et_invite.
    missingId: {
      id = R.id.add_invite_layout;
      ConstraintLayout addInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addInviteLayout == null) {
        break missingId;
      }

      id = R.id.et_invite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      // The mTitleBar and nextBtn ids are also used by other layouts. Each lookup is confined to
      // views under this rootView, so only this layout's views are found.
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All eleven lookups succeeded here; the constructor only stores the references and does no
      // further checks.
      return new FragmentAddInviteBinding((ConstraintLayout) rootView, addInviteLayout, etInvite,
          inviteLayout, ivAvatar, mTitleBar, nextBtn, tvInviteCode, tvInviteTitle, tvNickName,
          tvPhone, viewLine);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
