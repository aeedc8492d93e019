/*
 * Keeps typed references to the views of the fragment_duplication layout so a screen can reach its
 * list, refresh container, title bar and two text views without searching the tree again. An
 * instance comes from inflate, which inflates the layout and passes the root to bind, or from
 * calling bind directly on a root inflated elsewhere. bind is the only caller of the private
 * constructor, so every instance holds all five children. The references never change after that,
 * and getRoot hands back the ConstraintLayout root for use as the fragment's content view.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDuplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideoCut;

  /**
   * Private so that only bind, after checking every lookup, can build an instance; each argument
   * is stored as is.
   */
  private FragmentDuplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvTip, @NonNull TextView tvVideoCut) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.tvTip = tvTip;
    this.tvVideoCut = tvVideoCut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, so
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root;
    // attaching is done by hand below, so attachToParent set to true needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_duplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found; if both mRecyclerView and tv_tip were absent, the message
    // would name mRecyclerView because it is checked first.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVideoCut;
      TextView tvVideoCut = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCut == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDuplicationBinding((ConstraintLayout) rootView, mRecyclerView,
          mRefreshLayout, mTitleBar, tvTip, tvVideoCut);
    }
    // getResourceName returns the full "package:id/name" form, so the exception text names the
    // exact id that bind expected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
