/*
 * Holds typed references to the views of the fragment_settings layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds twenty-four required views by id in a fixed order and hands them, with the
 * ConstraintLayout root, to the private constructor. A binding therefore exists only when every
 * listed view was found; the first missing id ends the lookup with a NullPointerException that
 * names it. All fields are final, so the references stay fixed for the life of the binding.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

/**
 * Settings页面
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it only through getRoot, and it is
   * typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final CommonShapeButton loginOutBtn;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvEmpower;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRelate;

  @NonNull
  public final TextView tvUpdatePersonalData;

  /**
   * viewLine and viewLine0 through viewLine8 are held as plain View, so any widget class under
   * those ids satisfies them, but bind still requires each one to be present.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine0;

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

  /**
   * Private, so bind is the only way to build a binding. It stores the references as given and
   * runs no checks of its own, relying on bind to have rejected nulls already.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull CommonShapeButton loginOutBtn,
      @NonNull TitleBar mTitleBar, @NonNull SwitchCompat switchCompat, @NonNull TextView tvAbout,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvClearCache, @NonNull TextView tvEmpower,
      @NonNull TextView tvLogOff, @NonNull TextView tvPrivacy, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvRelate, @NonNull TextView tvUpdatePersonalData, @NonNull View viewLine,
      @NonNull View viewLine0, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLine6,
      @NonNull View viewLine7, @NonNull View viewLine8) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.loginOutBtn = loginOutBtn;
    this.mTitleBar = mTitleBar;
    this.switchCompat = switchCompat;
    this.tvAbout = tvAbout;
    this.tvAboutTitle = tvAboutTitle;
    this.tvCacheSize = tvCacheSize;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvEmpower = tvEmpower;
    this.tvLogOff = tvLogOff;
    this.tvPrivacy = tvPrivacy;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRelate = tvRelate;
    this.tvUpdatePersonalData = tvUpdatePersonalData;
    this.viewLine = viewLine;
    this.viewLine0 = viewLine0;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
  }

  /**
   * Returns the same root object that bind received, narrowed from the View that ViewBinding
   * declares to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived LayoutParams and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build LayoutParams from the
    // root's layout_ attributes without attaching it; attaching, when asked for, happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException. The view is added before bind runs, so the lookups see the
    // attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw after it. id is assigned
    // before each lookup, so on a break it still holds the id that was not found.
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first one is
      // reported, for example account_title rather than view_line.
      id = R.id.account_title;
      // findChildViewById searches below rootView and returns null when no view has this id; the
      // check below turns that null into a break.
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.loginOutBtn;
      // The found view is cast to CommonShapeButton on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      CommonShapeButton loginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_empower;
      TextView tvEmpower = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpower == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_relate;
      TextView tvRelate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelate == null) {
        break missingId;
      }

      id = R.id.tv_update_personal_data;
      TextView tvUpdatePersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePersonalData == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line0;
      View viewLine0 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0 == null) {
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

      // Reached only after all twenty-four lookups succeed. rootView is accepted as any View, so
      // this cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, accountTitle, loginOutBtn,
          mTitleBar, switchCompat, tvAbout, tvAboutTitle, tvCacheSize, tvCheckUpdate, tvClearCache,
          tvEmpower, tvLogOff, tvPrivacy, tvRecommendTitle, tvRelate, tvUpdatePersonalData,
          viewLine, viewLine0, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7,
          viewLine8);
    }
    // Turns the numeric id into its "package:type/name" form, for example
    // "com.ralmetro.tiantian.video:id/tv_about", so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to recover from an incomplete layout has to catch NullPointerException,
    // the type raised here for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
