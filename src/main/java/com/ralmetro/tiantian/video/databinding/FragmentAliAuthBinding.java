/*
 * Wraps the fragment_ali_auth layout, whose root is a ConstraintLayout holding two EditTexts, an
 * ImageView, a TitleBar, a CommonShapeButton, four TextViews and two plain Views, and exposes each
 * child as a typed public final field. Both inflate overloads funnel into bind, which looks up the
 * eleven children by ID in a fixed order and only then calls the private constructor, so no field
 * of a returned instance is null. If any child is absent, construction stops with a
 * NullPointerException that names the first missing ID.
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

public final class FragmentAliAuthBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires to
   * return the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBindAli;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvBindAccountTitle;

  @NonNull
  public final TextView tvBindNameTitle;

  @NonNull
  public final TextView tvBindTip;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentAliAuthBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etName, @NonNull ImageView ivBindAli, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull TextView tvBindAccountTitle,
      @NonNull TextView tvBindNameTitle, @NonNull TextView tvBindTip, @NonNull TextView tvBindTitle,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ivBindAli = ivBindAli;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvBindAccountTitle = tvBindAccountTitle;
    this.tvBindNameTitle = tvBindNameTitle;
    this.tvBindTip = tvBindTip;
    this.tvBindTitle = tvBindTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself
    // rather than the parent; a non-null parent still lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_ali_auth, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliAuthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each lookup sets id first and breaks out of this block on null; control reaches the
    // constructor only when all eleven views are found.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_bind_ali;
      ImageView ivBindAli = ViewBindings.findChildViewById(rootView, id);
      if (ivBindAli == null) {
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

      id = R.id.tv_bind_account_title;
      TextView tvBindAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_name_title;
      TextView tvBindNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentAliAuthBinding((ConstraintLayout) rootView, etAccount, etName, ivBindAli,
          mTitleBar, nextBtn, tvBindAccountTitle, tvBindNameTitle, tvBindTip, tvBindTitle,
          viewLine, viewLine2);
    }
    // Reached only by a break; for example, a layout lacking et_name stops at the second lookup,
    // and the resource name ending in id/et_name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
