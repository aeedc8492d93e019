/*
 * Binds the fragment_toturial_item layout. inflate builds the view tree, and bind looks up four
 * required children (two ImageViews, a RecyclerView and a plain View) and wraps them with the
 * ConstraintLayout root. If any lookup returns null, the first missing id is reported through a
 * NullPointerException and no binding is created.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

/**
 * 教程item
 */
public final class FragmentToturialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefaultImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Only the reference is looked up here; this binding attaches no adapter or layout manager, so
   * the caller must set both before the list can show items.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View viewLine;

  private FragmentToturialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefaultImg, @NonNull ImageView ivPlay,
      @NonNull RecyclerView mRecyclerView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDefaultImg = ivDefaultImg;
    this.ivPlay = ivPlay;
    this.mRecyclerView = mRecyclerView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToturialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToturialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams. Attaching happens below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_toturial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToturialItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run iv_default_img, iv_play, mRecyclerView, then view_line. id holds the last one
    // tried, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.iv_default_img;
      ImageView ivDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new FragmentToturialItemBinding((ConstraintLayout) rootView, ivDefaultImg, ivPlay,
          mRecyclerView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
