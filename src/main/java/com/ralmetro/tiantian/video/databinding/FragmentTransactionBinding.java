/*
 * Wraps the fragment_transaction layout around a TitleBar reference and its ConstraintLayout root.
 * Both inflate overloads lead to bind, which either returns a binding holding those two views or
 * throws when the title bar is absent.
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

/**
 * 交易明细Fragment
 */
public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  private FragmentTransactionBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes that need a parent's LayoutParams are not applied
    // to the root, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // If attachToParent is true while parent is null, this throws NullPointerException before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    int id;
    // mTitleBar is the only required view. If it is absent, the message reads "Missing required
    // view with ID: com.ralmetro.tiantian.video:id/mTitleBar".
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other View class fails this cast with
      // ClassCastException.
      return new FragmentTransactionBinding((ConstraintLayout) rootView, mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
