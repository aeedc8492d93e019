/*
 * Binds the R.layout.fragment_search layout to typed fields: an edit text, an image view, a
 * recycler view, a title bar, a button and a text view. inflate inflates the layout and passes its
 * root to bind. bind checks the six child ids in turn and either returns a fully populated binding
 * or throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mHistoryRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton serachBtn;

  @NonNull
  public final TextView tvHistoryTitle;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView ivDelete, @NonNull RecyclerView mHistoryRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton serachBtn,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivDelete = ivDelete;
    this.mHistoryRecyclerView = mHistoryRecyclerView;
    this.mTitleBar = mTitleBar;
    this.serachBtn = serachBtn;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  /**
   * Returns the same root view that bind received, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The layout is inflated against parent
   * for its layout parameters and then added to it by hand.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break from any check carries that id to the
    // error path after the block.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mHistoryRecyclerView;
      RecyclerView mHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.serachBtn;
      CommonShapeButton serachBtn = ViewBindings.findChildViewById(rootView, id);
      if (serachBtn == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root must also be a
      // ConstraintLayout or the cast throws.
      return new FragmentSearchBinding((ConstraintLayout) rootView, editSearch, ivDelete,
          mHistoryRecyclerView, mTitleBar, serachBtn, tvHistoryTitle);
    }
    // Example: a layout lacking serachBtn passes the first four checks and breaks with id equal to
    // R.id.serachBtn. The thrown message ends with that entry's resource name, and
    // tv_history_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
