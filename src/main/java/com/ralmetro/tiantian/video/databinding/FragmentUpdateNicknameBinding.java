/*
 * Holds the views of the fragment_update_nickname layout: an EditText, a TitleBar, a
 * CommonShapeButton, a TextView and a plain View under a ConstraintLayout root. Inflating and
 * binding are separate steps, so a view that is already inflated can be passed straight to bind.
 * bind checks each id in turn and builds the binding only when all five are found; otherwise it
 * throws for the first absent id.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

/**
 * 更新昵称Fragment
 */
public final class FragmentUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding stores only the reference; reading or validating the text typed into it is left to
   * callers.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final View viewLine;

  private FragmentUpdateNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickname, @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull TextView tvInviteTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvInviteTitle = tvInviteTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the returned root is detached
    // and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding bind(@NonNull View rootView) {
    int id;
    // The order et_nickname, mTitleBar, nextBtn, tv_invite_title, view_line decides which id is
    // reported when more than one view is missing.
    missingId: {
      id = R.id.et_nickname;
      // The lookup result is cast to EditText on assignment, so a view of another class under
      // et_nickname throws ClassCastException rather than taking the missing-id path.
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's top element is one; otherwise
      // ClassCastException is thrown.
      return new FragmentUpdateNicknameBinding((ConstraintLayout) rootView, etNickname, mTitleBar,
          nextBtn, tvInviteTitle, viewLine);
    }
    // The message gives the full resource name, for example
    // "com.ralmetro.tiantian.video:id/et_nickname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
