/*
 * Binds the about screen's eleven views, among them a title bar, a recycler view and a draggable
 * rotatable view, to public final fields. inflate creates the layout and passes its root to bind.
 * bind checks the children one at a time in a fixed order and stops at the first one missing, so a
 * binding exists only when every view was found. The root is kept privately and returned by
 * getRoot, which narrows the ViewBinding return type to ConstraintLayout.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.DraggableRotatableView;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Set once from the view given to bind and never replaced, so getRoot always returns that same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView beianTv;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final DraggableRotatableView rotationView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPrivacy;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView beianTv, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull DraggableRotatableView rotationView, @NonNull TextView tvAgreement,
      @NonNull TextView tvAppTitle, @NonNull TextView tvAppVersion, @NonNull TextView tvCompany,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.beianTv = beianTv;
    this.bottomLayout = bottomLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.rotationView = rotationView;
    this.tvAgreement = tvAgreement;
    this.tvAppTitle = tvAppTitle;
    this.tvAppVersion = tvAppVersion;
    this.tvCompany = tvCompany;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // Attaching after inflating, rather than through the inflater, keeps root pointing at the
    // layout's own root view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With eleven lookups, the reported id depends on order. If tv_agreement and tv_privacy are
    // both missing, the block breaks at tv_agreement, the seventh check, and tv_privacy is never
    // looked up.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.beian_tv;
      TextView beianTv = ViewBindings.findChildViewById(rootView, id);
      if (beianTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.rotationView;
      // The custom view is found the same way as the framework views; only its declared type
      // differs. A view of another class under this id fails the assignment with
      // ClassCastException.
      DraggableRotatableView rotationView = ViewBindings.findChildViewById(rootView, id);
      if (rotationView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass, so every field of the binding is non-null, as
      // its annotation states.
      return new FragmentAboutBinding((ConstraintLayout) rootView, appLogo, beianTv, bottomLayout,
          mRecyclerView, mTitleBar, rotationView, tvAgreement, tvAppTitle, tvAppVersion, tvCompany,
          tvPrivacy);
    }
    // id still holds the value of the failed lookup, so the message names that single view in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
