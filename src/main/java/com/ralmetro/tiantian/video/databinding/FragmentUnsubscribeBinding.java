/*
 * Gives typed access to the fragment_unsubscribe layout: two CommonShapeButtons, a TitleBar and
 * two TextViews under a ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind resolves the five views in a fixed order, stops at the first missing one and turns its id
 * into a NullPointerException message. Every binding it returns therefore holds non-null
 * references.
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
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

/**
 * 注销页面
 */
public final class FragmentUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelBtn and nextBtn have the same CommonShapeButton type; bind tells them apart only by
   * their ids.
   */
  @NonNull
  public final CommonShapeButton cancelBtn;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvUnsubscribeContent;

  @NonNull
  public final TextView tvUnsubscribeTip;

  private FragmentUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton cancelBtn, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull TextView tvUnsubscribeContent,
      @NonNull TextView tvUnsubscribeTip) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvUnsubscribeContent = tvUnsubscribeContent;
    this.tvUnsubscribeTip = tvUnsubscribeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unsubscribe, parent, false);
    // parent must be non-null whenever attachToParent is true. The view is added before bind looks
    // up its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run cancelBtn, mTitleBar, nextBtn, tv_unsubscribe_content, then
    // tv_unsubscribe_tip. If both cancelBtn and nextBtn are absent, only cancelBtn is named,
    // because id is overwritten just before each lookup.
    missingId: {
      id = R.id.cancelBtn;
      CommonShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.tv_unsubscribe_content;
      TextView tvUnsubscribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeContent == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_tip;
      TextView tvUnsubscribeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeTip == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. The cast of rootView fails with
      // ClassCastException if the layout's root is another View class.
      return new FragmentUnsubscribeBinding((ConstraintLayout) rootView, cancelBtn, mTitleBar,
          nextBtn, tvUnsubscribeContent, tvUnsubscribeTip);
    }
    // Produces a name such as "com.ralmetro.tiantian.video:id/nextBtn" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
