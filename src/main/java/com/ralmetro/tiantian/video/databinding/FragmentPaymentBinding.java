/*
 * Binds the fragment_payment layout's views to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through an inflate method, which passes
 * the new root to bind, or hands an already inflated root straight to bind. bind resolves each
 * required id under that root and stops at the first one it cannot find, throwing with that id's
 * resource name. Any instance that is returned therefore holds all ten child views plus the root.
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

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts its argument to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Declared as the project's CommonShapeButton, so the view under R.id.nextBtn must be of that
   * class. Otherwise the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView payTimeTitleTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTypeTitleTv;

  @NonNull
  public final LinearLayoutCompat timeLayout;

  /**
   * Private, so the only source of instances is bind, and bind calls this only after every lookup
   * has returned non-null.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat amountLayout, @NonNull TextView amountTitleTv,
      @NonNull TextView amountTv, @NonNull RecyclerView mRecyclerview,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull TextView payTimeTitleTv, @NonNull TextView payTimeTv,
      @NonNull TextView payTypeTitleTv, @NonNull LinearLayoutCompat timeLayout) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountTitleTv = amountTitleTv;
    this.amountTv = amountTv;
    this.mRecyclerview = mRecyclerview;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.payTimeTitleTv = payTimeTitleTv;
    this.payTimeTv = payTimeTv;
    this.payTypeTitleTv = payTypeTitleTv;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view object that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params here, and attaching happens separately below. This keeps the inflated root as
    // the view handed to bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets each failed lookup skip the constructor and reach the single throw
    // below, with id holding the last id tried. For example, if amountTv is absent, id is
    // R.id.amountTv when the block exits, and the lookups after it are never attempted.
    missingId: {
      id = R.id.amountLayout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountTitleTv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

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

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.payTimeTitleTv;
      TextView payTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTitleTv;
      TextView payTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayoutCompat timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, amountLayout, amountTitleTv,
          amountTv, mRecyclerview, mTitleBar, nextBtn, payTimeTitleTv, payTimeTv, payTypeTitleTv,
          timeLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
