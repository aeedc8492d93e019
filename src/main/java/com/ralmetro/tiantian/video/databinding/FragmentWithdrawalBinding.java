/*
 * Holds typed references to the views of the fragment_withdrawal layout so callers can use them
 * without repeated lookups. Instances come from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from bind called directly on a root inflated elsewhere.
 * bind looks up each required child by id in a fixed order. It then either builds the binding from
 * all of them or throws, naming the first id it could not find. Every field is final, so the
 * references stay tied to the same view tree for the life of the object.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are set once in the constructor from the lookups in bind. None is null
   * after a successful bind, because bind throws before construction if any view is absent.
   */
  @NonNull
  public final LinearLayoutCompat aliLayout;

  @NonNull
  public final TextView aliWithTitle;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTotalMoneyTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWithMoney;

  @NonNull
  public final TextView tvWithSet;

  @NonNull
  public final TextView tvWithTypeTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final ImageView withIco;

  @NonNull
  public final LinearLayoutCompat wxLayout;

  @NonNull
  public final ImageView wxWithIco;

  @NonNull
  public final TextView wxWithTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself only stores each reference.
   */
  private FragmentWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat aliLayout, @NonNull TextView aliWithTitle,
      @NonNull EditText etMoney, @NonNull ImageView ivAliSelect, @NonNull ImageView ivWxSelect,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn, @NonNull TextView tvAll,
      @NonNull TextView tvTotalMoneyTitle, @NonNull TextView tvTotalPrice, @NonNull TextView tvUnit,
      @NonNull TextView tvWithMoney, @NonNull TextView tvWithSet, @NonNull TextView tvWithTypeTitle,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull ImageView withIco, @NonNull LinearLayoutCompat wxLayout, @NonNull ImageView wxWithIco,
      @NonNull TextView wxWithTitle) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.aliWithTitle = aliWithTitle;
    this.etMoney = etMoney;
    this.ivAliSelect = ivAliSelect;
    this.ivWxSelect = ivWxSelect;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvAll = tvAll;
    this.tvTotalMoneyTitle = tvTotalMoneyTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
    this.tvWithMoney = tvWithMoney;
    this.tvWithSet = tvWithSet;
    this.tvWithTypeTitle = tvWithTypeTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.withIco = withIco;
    this.wxLayout = wxLayout;
    this.wxWithIco = wxWithIco;
    this.wxWithTitle = wxWithTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout attributes are not turned into parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout parameters that
    // match parent's type, while attachment is left to the explicit addView below. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a failed lookup breaks out of the
    // block, it still names the missing view for the error message.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping construction. Because the
    // lookups run in a fixed order, only the first missing id is reported and later ones are never
    // checked. For example, if et_money is absent, aliLayout and ali_with_title are found, then
    // the break leaves id set to R.id.et_money.
    missingId: {
      id = R.id.aliLayout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result is cast to the declared type, so a view with the right id but a different
      // class fails with ClassCastException rather than null.
      LinearLayoutCompat aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.ali_with_title;
      TextView aliWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliWithTitle == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_ali_select;
      ImageView ivAliSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      ImageView ivWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSelect == null) {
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

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_total_money_title;
      TextView tvTotalMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_with_money;
      TextView tvWithMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithMoney == null) {
        break missingId;
      }

      id = R.id.tv_with_set;
      TextView tvWithSet = ViewBindings.findChildViewById(rootView, id);
      if (tvWithSet == null) {
        break missingId;
      }

      id = R.id.tv_with_type_title;
      TextView tvWithTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithTypeTitle == null) {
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

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.with_ico;
      ImageView withIco = ViewBindings.findChildViewById(rootView, id);
      if (withIco == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      LinearLayoutCompat wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_with_ico;
      ImageView wxWithIco = ViewBindings.findChildViewById(rootView, id);
      if (wxWithIco == null) {
        break missingId;
      }

      id = R.id.wx_with_title;
      TextView wxWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxWithTitle == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWithdrawalBinding((ConstraintLayout) rootView, aliLayout, aliWithTitle,
          etMoney, ivAliSelect, ivWxSelect, mTitleBar, nextBtn, tvAll, tvTotalMoneyTitle,
          tvTotalPrice, tvUnit, tvWithMoney, tvWithSet, tvWithTypeTitle, viewLine, viewLine2,
          viewLine3, withIco, wxLayout, wxWithIco, wxWithTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message points at the missing element instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
