/*
 * Holds typed references to the views of the fragment_vip layout, so calling code can reach them
 * without repeated lookups. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind directly on a view tree that already exists. bind looks up
 * each required id under the root in a fixed order. Only when every one is found does it build the
 * immutable binding through the private constructor. The first missing id ends the lookups with an
 * exception naming it, and getRoot hands back the view the lookups started from.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.AutoPollRecyclerView;

/**
 * Instances exist only in a fully bound state: the constructor is private and bind calls it only
 * after every lookup has returned a view, so each public field is non-null for the binding's whole
 * life.
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout, so binding a tree whose root is any other class fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat agreeLayout;

  /**
   * Declared with the app's own RecyclerView subclass, so the view carrying this id must be that
   * class; a plain RecyclerView there makes bind throw ClassCastException at the assignment rather
   * than take the missing-id path.
   */
  @NonNull
  public final AutoPollRecyclerView autoPollRecyclerView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ConstraintLayout couponLayout;

  /**
   * couponListView, mRecyclerView and payListView are three separate RecyclerView ids; nothing
   * here sets adapters or layout managers, so the binding only locates the views.
   */
  @NonNull
  public final RecyclerView couponListView;

  @NonNull
  public final ConstraintLayout equityLayout;

  @NonNull
  public final TextView equityTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as TitleBar from the base widget package, so the layout must use that class under this
   * id for bind's implicit cast to succeed.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RecyclerView payListView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBuyRecord;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayTip;

  @NonNull
  public final TextView tvEquity1;

  @NonNull
  public final TextView tvEquity2;

  @NonNull
  public final TextView tvEquity3;

  @NonNull
  public final TextView tvEquity4;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPackageContent;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVipEndTime;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Stores references only, with no null checks, because bind reaches this call only after each
   * lookup returned non-null; the argument order in bind must match this parameter order exactly,
   * since many parameters share a type and a swapped pair would still compile.
   */
  private FragmentVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull final LinearLayoutCompat agreeLayout,
      @NonNull final AutoPollRecyclerView autoPollRecyclerView,
      @NonNull final LinearLayoutCompat bottomLayout, @NonNull final ConstraintLayout centerLayout,
      @NonNull final ConstraintLayout couponLayout, @NonNull final RecyclerView couponListView,
      @NonNull final ConstraintLayout equityLayout, @NonNull final TextView equityTitle,
      @NonNull final ImageView ivAvatar, @NonNull final ImageView ivVipIcon,
      @NonNull final RecyclerView mRecyclerView, @NonNull final TitleBar mTitleBar,
      @NonNull final NestedScrollView nestedScrollview, @NonNull final TextView nextBtn,
      @NonNull final RecyclerView payListView, @NonNull final LinearLayout timeLayout,
      @NonNull final TextView tvAgree, @NonNull final TextView tvBuyRecord,
      @NonNull final TextView tvContent, @NonNull final TextView tvCountdown,
      @NonNull final TextView tvCoupon, @NonNull final TextView tvCouponTip,
      @NonNull final TextView tvDay, @NonNull final TextView tvDayTip,
      @NonNull final TextView tvEquity1, @NonNull final TextView tvEquity2,
      @NonNull final TextView tvEquity3, @NonNull final TextView tvEquity4,
      @NonNull final TextView tvHour, @NonNull final TextView tvMinute,
      @NonNull final TextView tvNickname, @NonNull final TextView tvPackageContent,
      @NonNull final TextView tvPackageTitle, @NonNull final TextView tvProtocol,
      @NonNull final TextView tvSecond, @NonNull final TextView tvUnit,
      @NonNull final TextView tvVipEndTime, @NonNull final View viewLine,
      @NonNull final View viewLine2, @NonNull final ConstraintLayout vipLayout) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.autoPollRecyclerView = autoPollRecyclerView;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.couponLayout = couponLayout;
    this.couponListView = couponListView;
    this.equityLayout = equityLayout;
    this.equityTitle = equityTitle;
    this.ivAvatar = ivAvatar;
    this.ivVipIcon = ivVipIcon;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nestedScrollview = nestedScrollview;
    this.nextBtn = nextBtn;
    this.payListView = payListView;
    this.timeLayout = timeLayout;
    this.tvAgree = tvAgree;
    this.tvBuyRecord = tvBuyRecord;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvCoupon = tvCoupon;
    this.tvCouponTip = tvCouponTip;
    this.tvDay = tvDay;
    this.tvDayTip = tvDayTip;
    this.tvEquity1 = tvEquity1;
    this.tvEquity2 = tvEquity2;
    this.tvEquity3 = tvEquity3;
    this.tvEquity4 = tvEquity4;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNickname = tvNickname;
    this.tvPackageContent = tvPackageContent;
    this.tvPackageTitle = tvPackageTitle;
    this.tvProtocol = tvProtocol;
    this.tvSecond = tvSecond;
    this.tvUnit = tvUnit;
    this.tvVipEndTime = tvVipEndTime;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.vipLayout = vipLayout;
  }

  /**
   * Returns the exact view given to bind, which is the freshly inflated layout when created
   * through inflate; it is never looked up again, so it stays the same object for the binding's
   * life.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add getRoot to a parent itself if it needs one.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent while deferring attachment to the explicit addView below; a null parent with
    // attachToParent true therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree containing these ids, not just one from inflate; lookups
   * run in field order, and an id present on a view of the wrong class throws ClassCastException
   * at its assignment instead of reaching the missing-id exception.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Passing every check reaches the return inside this block, so control leaves the block
    // through break only when a view is missing; the code after the block runs only in that
    // failure case, with id still holding the id that failed.
    missingId: {
      id = R.id.agree_layout;
      LinearLayoutCompat agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      // If agree_layout is found but this lookup returns null, id equals R.id.autoPollRecyclerView
      // when the break happens, so the exception names that resource and not an earlier or later
      // one.
      id = R.id.autoPollRecyclerView;
      AutoPollRecyclerView autoPollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoPollRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponListView;
      RecyclerView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.equity_layout;
      ConstraintLayout equityLayout = ViewBindings.findChildViewById(rootView, id);
      if (equityLayout == null) {
        break missingId;
      }

      id = R.id.equity_title;
      TextView equityTitle = ViewBindings.findChildViewById(rootView, id);
      if (equityTitle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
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

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.payListView;
      RecyclerView payListView = ViewBindings.findChildViewById(rootView, id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_buy_record;
      TextView tvBuyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRecord == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_tip;
      TextView tvDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      id = R.id.tv_equity1;
      TextView tvEquity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity1 == null) {
        break missingId;
      }

      id = R.id.tv_equity2;
      TextView tvEquity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity2 == null) {
        break missingId;
      }

      id = R.id.tv_equity3;
      TextView tvEquity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity3 == null) {
        break missingId;
      }

      id = R.id.tv_equity4;
      TextView tvEquity4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity4 == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_package_content;
      TextView tvPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageContent == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVipEndTime;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new FragmentVipBinding((ConstraintLayout) rootView, agreeLayout, autoPollRecyclerView,
          bottomLayout, centerLayout, couponLayout, couponListView, equityLayout, equityTitle,
          ivAvatar, ivVipIcon, mRecyclerView, mTitleBar, nestedScrollview, nextBtn, payListView,
          timeLayout, tvAgree, tvBuyRecord, tvContent, tvCountdown, tvCoupon, tvCouponTip, tvDay,
          tvDayTip, tvEquity1, tvEquity2, tvEquity3, tvEquity4, tvHour, tvMinute, tvNickname,
          tvPackageContent, tvPackageTitle, tvProtocol, tvSecond, tvUnit, tvVipEndTime, viewLine,
          viewLine2, vipLayout);
    }
    // getResourceName yields the full package:type/entry form of the id, e.g. a name ending in
    // id/vip_layout when the final lookup is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout edited to drop or rename any
    // of these ids fails here at bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
