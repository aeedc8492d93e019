/*
 * Binds the fragment_related layout: a ConstraintLayout root containing a TitleBar, an inner
 * ConstraintLayout, five TextViews and four plain Views. inflate creates the tree and calls bind.
 * bind resolves the eleven ids in a fixed sequence and either builds the binding with all of them
 * or throws, naming the first one absent. The public final fields then give the owning fragment
 * direct access to these views, and getRoot supplies the root to display.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id center_layout, whereas the record detail binding fills its centerLayout field
   * from id centerLayout. The field name alone does not tell which id is meant.
   */
  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvFfxy;

  @NonNull
  public final TextView tvHyffxy;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSyxz;

  /**
   * These four fields are typed only as View, so their lookups accept a widget of any type
   * carrying ids viewLine2, viewLine6, viewLine8 and viewLine9.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * Parameters follow the same order as the lookups in bind, and the final call must keep it. Five
   * TextView and four View parameters could be swapped without a compile error.
   */
  private FragmentRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerLayout, @NonNull TitleBar mTitleBar,
      @NonNull TextView tvAgreement, @NonNull TextView tvFfxy, @NonNull TextView tvHyffxy,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSyxz, @NonNull View viewLine2,
      @NonNull View viewLine6, @NonNull View viewLine8, @NonNull View viewLine9) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.mTitleBar = mTitleBar;
    this.tvAgreement = tvAgreement;
    this.tvFfxy = tvFfxy;
    this.tvHyffxy = tvHyffxy;
    this.tvPrivacy = tvPrivacy;
    this.tvSyxz = tvSyxz;
    this.viewLine2 = viewLine2;
    this.viewLine6 = viewLine6;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a detached root whose layout params come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value as the layout root, so bind searches
    // the right tree. The parent is added to only when attachToParent is true, and that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // center_layout is checked first. If, say, tv_privacy and viewLine8 were both missing, the
      // exception would name tv_privacy, since it comes earlier in this sequence.
      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_ffxy;
      TextView tvFfxy = ViewBindings.findChildViewById(rootView, id);
      if (tvFfxy == null) {
        break missingId;
      }

      id = R.id.tv_hyffxy;
      TextView tvHyffxy = ViewBindings.findChildViewById(rootView, id);
      if (tvHyffxy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_syxz;
      TextView tvSyxz = ViewBindings.findChildViewById(rootView, id);
      if (tvSyxz == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.viewLine8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      id = R.id.viewLine9;
      View viewLine9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine9 == null) {
        break missingId;
      }

      // All eleven views were found when control gets here. The root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentRelatedBinding((ConstraintLayout) rootView, centerLayout, mTitleBar,
          tvAgreement, tvFfxy, tvHyffxy, tvPrivacy, tvSyxz, viewLine2, viewLine6, viewLine8,
          viewLine9);
    }
    // The local missingId lives in a separate namespace from the block label of the same name. It
    // holds the resolved resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
