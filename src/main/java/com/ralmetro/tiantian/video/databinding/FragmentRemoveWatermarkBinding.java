/*
 * Binds fragment_remove_watermark, a ConstraintLayout root with one required TitleBar. inflate
 * builds the tree and passes the root to bind. bind looks up mTitleBar directly, without a labeled
 * block, and throws if it is absent, so every binding has a non-null title bar.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  private FragmentRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveWatermarkBinding bind(@NonNull View rootView) {
    int id = R.id.mTitleBar;
    // This searches the root's descendants, so a root that itself carries the id mTitleBar does
    // not count.
    TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
    if (mTitleBar == null) {
      // The message ends in id/mTitleBar, the only view this layout requires.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentRemoveWatermarkBinding((ConstraintLayout) rootView, mTitleBar);
  }
}
