/*
 * Wraps an inflated listitem_vip layout with a ConstraintLayout root and keeps ten of its
 * descendants as public final fields: two layout containers, seven TextViews and one plain View.
 * Both inflate overloads end in bind, which looks the ten up by id in declaration order and builds
 * an instance only when all are found; otherwise it throws, naming the first missing id. The root
 * itself stays private and is exposed only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class ListitemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by R.id.item_layout, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvDaysPrice;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceToday;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvUnit;

  /**
   * Declared as plain View, so any view class under R.id.view_line2 passes bind's lookup.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final TextView vipTag;

  /**
   * Most parameters are TextViews side by side, so only the argument order in bind ties each to
   * its field; a swap there still compiles.
   */
  private ListitemVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView tvDaysPrice, @NonNull TextView tvPoints, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceToday, @NonNull TextView tvTerm, @NonNull TextView tvUnit,
      @NonNull View viewLine2, @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.priceLayout = priceLayout;
    this.tvDaysPrice = tvDaysPrice;
    this.tvPoints = tvPoints;
    this.tvPrice = tvPrice;
    this.tvPriceToday = tvPriceToday;
    this.tvTerm = tvTerm;
    this.tvUnit = tvUnit;
    this.viewLine2 = viewLine2;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has none to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs;
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.listitem_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_layout;
      // A view with this id of a class other than ConstraintLayout makes this assignment throw
      // ClassCastException rather than break out.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvDaysPrice;
      TextView tvDaysPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysPrice == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_today;
      TextView tvPriceToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceToday == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // All ten lookups have returned non-null views by this point; the root cast still throws if
      // the layout root is not a ConstraintLayout.
      return new ListitemVipBinding((ConstraintLayout) rootView, itemLayout, priceLayout,
          tvDaysPrice, tvPoints, tvPrice, tvPriceToday, tvTerm, tvUnit, viewLine2, vipTag);
    }
    // id holds the lookup that failed; for example, when item_layout through tv_price_today are
    // found but tv_term is not, the message names R.id.tv_term.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
