/*
 * Wraps the mvvm_activity_browser layout as typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the content FrameLayout and the TitleBar by ID and keeps them with
 * the root LinearLayout that getRoot returns. bind also accepts a tree inflated elsewhere, as long
 * as it has the same shape.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;
import com.example.base.widget.TitleBar;

public final class MvvmActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TitleBar mTitleBar;

  private MvvmActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.content = content;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvvmActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvvmActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent, so bind searches the right tree; attaching happens just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mvvm_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvvmActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, id still holds the ID that failed, so the message after the block
    // names it, for example id/mTitleBar when only content was found.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      return new MvvmActivityBrowserBinding((LinearLayout) rootView, content, mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
