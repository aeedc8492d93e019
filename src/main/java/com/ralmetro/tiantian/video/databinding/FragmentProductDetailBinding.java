/*
 * Wraps the view tree of the fragment_product_detail layout in typed, final references: a Banner,
 * two ConstraintLayouts, a store ImageView, a RecyclerView, a TitleBar, a NestedScrollView and
 * twenty-three TextViews. Every instance comes from bind. It can be called directly on an existing
 * root view, or through the inflate overloads, which inflate the layout and then hand its root to
 * bind. bind looks up each required id beneath the root in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. A returned binding therefore never
 * holds a null field. The root itself must be a ConstraintLayout, because bind casts it before
 * calling the private constructor.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.youth.banner.Banner;

public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is the same object bind received, cast to ConstraintLayout,
   * and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a lookup that bind has
   * already null-checked. Callers can read these fields without a null test for the life of the
   * binding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView ivStoreImg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateTitle;

  @NonNull
  public final TextView tvLogisticsDivision;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvMakeTitle;

  @NonNull
  public final TextView tvMerchantDivision;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPeopleTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductDetailTitle;

  @NonNull
  public final TextView tvProductDivision;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvScaleTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores its arguments
   * unchanged. Its parameter order must match the call in bind: many neighbouring parameters share
   * the TextView type, so a swap would still compile but would wire the wrong views to the fields.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout centerLayout, @NonNull ImageView ivStoreImg,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull NestedScrollView nestedScrollview, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvCommission, @NonNull TextView tvCommissionTitle,
      @NonNull TextView tvDivide, @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluateTitle,
      @NonNull TextView tvLogisticsDivision, @NonNull TextView tvMake,
      @NonNull TextView tvMakeTitle, @NonNull TextView tvMerchantDivision, @NonNull TextView tvNum,
      @NonNull TextView tvPeople, @NonNull TextView tvPeopleTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvProduct,
      @NonNull TextView tvProductDetailTitle, @NonNull TextView tvProductDivision,
      @NonNull TextView tvScale, @NonNull TextView tvScaleTitle, @NonNull TextView tvStoreName,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.banner = banner;
    this.centerLayout = centerLayout;
    this.ivStoreImg = ivStoreImg;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nestedScrollview = nestedScrollview;
    this.topLayout = topLayout;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvDivide = tvDivide;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvLogisticsDivision = tvLogisticsDivision;
    this.tvMake = tvMake;
    this.tvMakeTitle = tvMakeTitle;
    this.tvMerchantDivision = tvMerchantDivision;
    this.tvNum = tvNum;
    this.tvPeople = tvPeople;
    this.tvPeopleTitle = tvPeopleTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProduct = tvProduct;
    this.tvProductDetailTitle = tvProductDetailTitle;
    this.tvProductDivision = tvProductDivision;
    this.tvScale = tvScale;
    this.tvScaleTitle = tvScaleTitle;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Layout parameters declared on the root of
    // fragment_product_detail are therefore not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; attach
    // is always false. Attaching, when requested, is done by addView below. This matters because
    // the inflater, when it attaches by itself, returns the parent rather than the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup jumps out of this labelled block to the error path below, and id still
    // holds the id that was just tried. Reaching the return at the end of the block means all
    // thirty lookups succeeded.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // assigned to the declared type unchecked, so a view that has this id but a different class
      // fails with ClassCastException rather than yielding null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.iv_store_img;
      ImageView ivStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImg == null) {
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

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent, the one reported is the
      // earliest in the sequence.
      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_commission_title;
      TextView tvCommissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      TextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tv_logistics_division;
      TextView tvLogisticsDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsDivision == null) {
        break missingId;
      }

      // For example, if both tv_make and tv_unit are missing, the break fires here while id is
      // still R.id.tv_make. tv_unit is never tried.
      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_make_title;
      TextView tvMakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeTitle == null) {
        break missingId;
      }

      id = R.id.tv_merchant_division;
      TextView tvMerchantDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantDivision == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_people_title;
      TextView tvPeopleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_detail_title;
      TextView tvProductDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_division;
      TextView tvProductDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDivision == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_scale_title;
      TextView tvScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This is the last lookup. Once tv_unit2 is found, no further break can happen, and the
      // constructor call below runs with every local non-null.
      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, and only after every child lookup has passed.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, banner, centerLayout,
          ivStoreImg, mRecyclerView, mTitleBar, nestedScrollview, topLayout, tvCommission,
          tvCommissionTitle, tvDivide, tvEvaluate, tvEvaluateTitle, tvLogisticsDivision, tvMake,
          tvMakeTitle, tvMerchantDivision, tvNum, tvPeople, tvPeopleTitle, tvPrice, tvPriceTitle,
          tvProduct, tvProductDetailTitle, tvProductDivision, tvScale, tvScaleTitle, tvStoreName,
          tvTitle, tvUnit, tvUnit2);
    }
    // Converts the numeric id left by the break into its full resource name, of the form
    // package:id/entry (for example, ending in id/tv_make when that view was the first one
    // missing). The error message then names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
