/*
 * Wraps the view tree of the fragment_purchase layout in typed, final references: an
 * AutoPollRecyclerView, a LinearLayout, two RecyclerViews, a TitleBar, a CommonShapeButton and
 * eight TextViews. The inflate overloads inflate that layout and delegate to bind. bind looks up
 * fourteen required ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Every field of a binding it returns is therefore non-null, and the root view is
 * cast to ConstraintLayout.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.AutoPollRecyclerView;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.autoPollRecyclerView and assigned unchecked. The view at that id must be
   * an AutoPollRecyclerView, not merely a RecyclerView, or bind throws ClassCastException.
   */
  @NonNull
  public final AutoPollRecyclerView autoPollRecyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * A second RecyclerView, distinct from mRecyclerView. The two fields are told apart only by the
   * ids bind uses, R.id.mRecyclerView and R.id.payRecyclerview.
   */
  @NonNull
  public final RecyclerView payRecyclerview;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvFfxy;

  @NonNull
  public final TextView tvHyffxy;

  @NonNull
  public final TextView tvJfTitle;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsDetail;

  @NonNull
  public final TextView tvPointsTitle;

  /**
   * Private, so bind is the only way in. Eight TextView parameters sit side by side, so reordering
   * them here without matching the call in bind would compile but bind the wrong views.
   */
  private FragmentPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoPollRecyclerView autoPollRecyclerView, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull RecyclerView payRecyclerview,
      @NonNull TextView tvAgree, @NonNull TextView tvFfxy, @NonNull TextView tvHyffxy,
      @NonNull TextView tvJfTitle, @NonNull TextView tvPayTitle, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsDetail, @NonNull TextView tvPointsTitle) {
    this.rootView = rootView;
    this.autoPollRecyclerView = autoPollRecyclerView;
    this.bottomLayout = bottomLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.payRecyclerview = payRecyclerview;
    this.tvAgree = tvAgree;
    this.tvFfxy = tvFfxy;
    this.tvHyffxy = tvHyffxy;
    this.tvJfTitle = tvJfTitle;
    this.tvPayTitle = tvPayTitle;
    this.tvPoints = tvPoints;
    this.tvPointsDetail = tvPointsDetail;
    this.tvPointsTitle = tvPointsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout root, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not the
    // parent. When attachToParent is true, addView attaches it instead, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. Only a pass
    // through all fourteen lookups reaches the return.
    missingId: {
      id = R.id.autoPollRecyclerView;
      AutoPollRecyclerView autoPollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoPollRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      id = R.id.payRecyclerview;
      RecyclerView payRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerview == null) {
        break missingId;
      }

      // The ids here mix camelCase (tvAgree) and snake_case (tv_ffxy). Each lookup matches the
      // exact id in fragment_purchase, so renaming a view there requires the matching R.id
      // reference here.
      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_ffxy;
      TextView tvFfxy = ViewBindings.findChildViewById(rootView, id);
      if (tvFfxy == null) {
        break missingId;
      }

      id = R.id.tv_hyffxy;
      TextView tvHyffxy = ViewBindings.findChildViewById(rootView, id);
      if (tvHyffxy == null) {
        break missingId;
      }

      id = R.id.tv_jf_title;
      TextView tvJfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJfTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // For example, if tvPointsDetail and tv_points_title are both missing, the break fires here
      // and the error names tvPointsDetail, since it comes first.
      id = R.id.tvPointsDetail;
      TextView tvPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.tv_points_title;
      TextView tvPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentPurchaseBinding((ConstraintLayout) rootView, autoPollRecyclerView,
          bottomLayout, mRecyclerView, mTitleBar, nextBtn, payRecyclerview, tvAgree, tvFfxy,
          tvHyffxy, tvJfTitle, tvPayTitle, tvPoints, tvPointsDetail, tvPointsTitle);
    }
    // Resolves the id left by the break to its package:id/entry resource name and reports it in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
