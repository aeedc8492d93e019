/*
 * Binds the fragment_dub_record layout to three typed child views plus its ConstraintLayout root.
 * Either inflate method inflates the layout and passes its root to bind, which looks each child up
 * by id and then builds the object through the private constructor. A missing child stops creation
 * with an exception naming its id.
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

public final class FragmentDubRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvTip;

  private FragmentDubRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerview, @NonNull TitleBar mTitleBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.mRecyclerview = mRecyclerview;
    this.mTitleBar = mTitleBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDubRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDubRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root as the layout's own root view for bind; adding it
    // to parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dub_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDubRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so if mRecyclerview and tv_tip are both absent, the error names
      // mRecyclerview.
      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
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

      // Reached only when all three views were found; the root cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentDubRecordBinding((ConstraintLayout) rootView, mRecyclerview, mTitleBar,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result, and the message carries
    // the full resource name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
