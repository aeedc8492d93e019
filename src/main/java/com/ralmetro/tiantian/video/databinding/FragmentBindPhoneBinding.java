/*
 * Binds the fragment_bind_phone layout, whose root is a ConstraintLayout holding an EditText, a
 * plain View, three TextViews, a TitleBar and a CommonShapeButton, each exposed as a typed public
 * final field. The inflate overloads produce the root view and pass it to bind. bind checks the
 * seven children one by one and only then builds the binding, so a returned instance never holds a
 * null field; the first absent child ends the call with a NullPointerException naming its ID.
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

public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView loginSubTitle;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mobileNum;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * Private so the only path to an instance is bind, after all seven lookups have passed.
   */
  private FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edMobile,
      @NonNull View lineView, @NonNull TextView loginSubTitle, @NonNull TextView loginTitle,
      @NonNull TitleBar mTitleBar, @NonNull TextView mobileNum,
      @NonNull CommonShapeButton nextBtn) {
    this.rootView = rootView;
    this.edMobile = edMobile;
    this.lineView = lineView;
    this.loginSubTitle = loginSubTitle;
    this.loginTitle = loginTitle;
    this.mTitleBar = mTitleBar;
    this.mobileNum = mobileNum;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached, and the caller is the one who must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root itself; attachment, if wanted,
    // follows separately.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    // A true attachToParent needs a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing ID once a break leaves the
    // block.
    int id;
    // Reaching the constructor requires every lookup to succeed; the first null breaks out, and
    // the later lookups never run.
    missingId: {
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

      id = R.id.login_sub_title;
      TextView loginSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSubTitle == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBindPhoneBinding((ConstraintLayout) rootView, edMobile, lineView,
          loginSubTitle, loginTitle, mTitleBar, mobileNum, nextBtn);
    }
    // For example, if line_view is missing, the second check breaks, and the message ends with
    // that ID's resource name, in the form package:id/line_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
