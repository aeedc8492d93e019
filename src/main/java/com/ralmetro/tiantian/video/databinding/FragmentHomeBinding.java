/*
 * Binds the fragment_home layout to three typed children: a title bar, an XTabLayout and a
 * ViewPager, under a ConstraintLayout root. inflate inflates the layout and forwards the root to
 * bind. bind checks the ids in a fixed order and builds an instance only when all are present,
 * otherwise it throws with the name of the first id not found. The fields are set once in the
 * private constructor and never change.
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar mTitleBar,
      @NonNull XTabLayout tablayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true, addView below does it,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break id holds the first missing view; if
    // mTitleBar and viewPager were both absent, the message would name mTitleBar.
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      XTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, mTitleBar, tablayout, viewPager);
    }
    // Converts the remembered id to its full resource name so the thrown exception states which
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
