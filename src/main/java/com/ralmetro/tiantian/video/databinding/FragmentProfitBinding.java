/*
 * Wraps the view tree of the fragment_profit layout in typed, final references to a RecyclerView,
 * a SmartRefreshLayout, a TitleBar, three TextViews and a plain View. Both inflate overloads
 * inflate that layout and pass its root to bind. bind checks the seven required ids in order and
 * throws on the first absent one, so every field of a returned binding is non-null. The root must
 * be a ConstraintLayout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProfitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvMonthProfit;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTodayProfit;

  /**
   * Typed as a plain View, so bind accepts any view class for view_line; it checks only that the
   * view is present.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only source of instances. The three TextView parameters are adjacent,
   * so their order must match the call in bind.
   */
  private FragmentProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvMonthProfit, @NonNull TextView tvSelect,
      @NonNull TextView tvTodayProfit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.tvMonthProfit = tvMonthProfit;
    this.tvSelect = tvSelect;
    this.tvTodayProfit = tvTodayProfit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root. When attachToParent is true,
    // the root is added to parent here instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out with id naming that view. For example, if tv_select and
    // view_line are both missing, the error names tv_select, because it is tried first.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_month_profit;
      TextView tvMonthProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthProfit == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentProfitBinding((ConstraintLayout) rootView, mRecyclerView, mRefreshLayout,
          mTitleBar, tvMonthProfit, tvSelect, tvTodayProfit, viewLine);
    }
    // Turns the id left by the break into its package:id/entry name, so the exception identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
