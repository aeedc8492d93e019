/*
 * Gives typed access to the fragment_multipreview layout, which must contain a TextView with id
 * numTv and a MultiViewPager with id vp_pager. inflate builds the tree and calls bind, which looks
 * them up in that order. bind returns a binding holding both views and the root, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.MultiViewPager;

public final class FragmentMultipreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final MultiViewPager vpPager;

  private FragmentMultipreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numTv,
      @NonNull MultiViewPager vpPager) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root for bind; the manual addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multipreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If numTv is missing, the break happens before vp_pager is searched, so the message names
    // only numTv even when both are absent. A root that is not a ConstraintLayout fails the cast
    // on the return instead.
    missingId: {
      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      MultiViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new FragmentMultipreviewBinding((ConstraintLayout) rootView, numTv, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
