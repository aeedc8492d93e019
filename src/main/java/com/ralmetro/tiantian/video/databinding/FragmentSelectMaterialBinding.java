/*
 * Binds R.layout.fragment_select_material to typed fields: a LinearLayoutCompat, three recycler
 * views, a title bar, a button, a nested ConstraintLayout, three text views and a plain View.
 * inflate inflates the layout and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up the eleven child ids in a fixed order. It either constructs
 * the binding with all of them or throws, naming the first one it could not find.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentSelectMaterialBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. selectLayout below is a separate, nested
   * ConstraintLayout found by id, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final RecyclerView mBottomRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mTabListView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSelectNumTitle;

  @NonNull
  public final TextView tvSelectTip;

  /**
   * Typed as plain View, so bind accepts any view class found under view_line.
   */
  @NonNull
  public final View viewLine;

  private FragmentSelectMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull RecyclerView mBottomRecyclerView,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mTabListView,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull ConstraintLayout selectLayout, @NonNull TextView tvSelectNum,
      @NonNull TextView tvSelectNumTitle, @NonNull TextView tvSelectTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.mBottomRecyclerView = mBottomRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.mTabListView = mTabListView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.selectLayout = selectLayout;
    this.tvSelectNum = tvSelectNum;
    this.tvSelectNumTitle = tvSelectNumTitle;
    this.tvSelectTip = tvSelectTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root receives layout parameters suited to it, then attaches it
   * only if asked; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static FragmentSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump straight to the shared error path with id
    // still set to the id that failed.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mBottomRecyclerView;
      RecyclerView mBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTabListView;
      RecyclerView mTabListView = ViewBindings.findChildViewById(rootView, id);
      if (mTabListView == null) {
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

      id = R.id.select_layout;
      // The lookup searches the views under rootView, so select_layout must be a descendant; the
      // root itself is not matched, even if it carried this id.
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_select_num_title;
      TextView tvSelectNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_tip;
      TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All eleven lookups succeeded at this point; the cast additionally requires rootView itself
      // to be a ConstraintLayout.
      return new FragmentSelectMaterialBinding((ConstraintLayout) rootView, bottomLayout,
          mBottomRecyclerView, mRecyclerView, mTabListView, mTitleBar, nextBtn, selectLayout,
          tvSelectNum, tvSelectNumTitle, tvSelectTip, viewLine);
    }
    // Example: with bottom_layout and mBottomRecyclerView present but mRecyclerView absent, the
    // third check breaks with id equal to R.id.mRecyclerView, and the remaining eight ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
