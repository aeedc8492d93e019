/*
 * Holds typed references to the views of the fragment_download_material layout. A caller inflates
 * the layout through either inflate method or passes an existing root to bind; both routes end in
 * bind, which finds 13 child views by id and hands them with the root to the private constructor.
 * The object is immutable once built, and a layout lacking any required id yields an exception
 * rather than a binding with null fields.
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

/**
 * Final and implementing ViewBinding, so interface-level code sees only getRoot while the typed
 * fields stay on this class.
 */
public final class FragmentDownloadMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * One of three RecyclerView fields; the binding sets no adapter or layout manager on any of
   * them, so callers must configure each one before it shows items.
   */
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
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSelectNumTitle;

  @NonNull
  public final TextView tvSelectTip;

  /**
   * Typed as plain View because nothing beyond the base class is required of it, so any view class
   * carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only source of instances and every argument has already passed its
   * null check there.
   */
  private FragmentDownloadMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull RecyclerView mBottomRecyclerView,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mTabListView,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull ConstraintLayout selectLayout, @NonNull TextView tvCopyUrl,
      @NonNull TextView tvProductDetail, @NonNull TextView tvSelectNum,
      @NonNull TextView tvSelectNumTitle, @NonNull TextView tvSelectTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.mBottomRecyclerView = mBottomRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.mTabListView = mTabListView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.selectLayout = selectLayout;
    this.tvCopyUrl = tvCopyUrl;
    this.tvProductDetail = tvProductDetail;
    this.tvSelectNum = tvSelectNum;
    this.tvSelectNumTitle = tvSelectNumTitle;
    this.tvSelectTip = tvSelectTip;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root as ConstraintLayout rather than the interface's View, sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout parameters stay unresolved until
   * a caller places it in a container.
   */
  @NonNull
  public static FragmentDownloadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is optional and done by hand after inflation; it requires a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static FragmentDownloadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps root pointing at the layout's own root view instead of the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_download_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow this order, so with both bottom_layout and view_line missing, the reported
      // id is bottom_layout.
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
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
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
      // Because the target type is View, the unchecked cast inside findChildViewById cannot fail
      // at this assignment; only absence of the id stops the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All lookups have passed at this point; the root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new FragmentDownloadMaterialBinding((ConstraintLayout) rootView, bottomLayout,
          mBottomRecyclerView, mRecyclerView, mTabListView, mTitleBar, nextBtn, selectLayout,
          tvCopyUrl, tvProductDetail, tvSelectNum, tvSelectNumTitle, tvSelectTip, viewLine);
    }
    // getResourceName converts the stored id into a package:type/entry string, so the message
    // names the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
