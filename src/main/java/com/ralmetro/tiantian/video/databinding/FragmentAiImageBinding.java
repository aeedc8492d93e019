/*
 * Gives typed, direct access to the views of the fragment_ai_image layout whose ids are checked in
 * bind. Creation flows one way: inflate builds the tree from R.layout.fragment_ai_image,
 * optionally attaches it to a parent, and passes the root to bind. bind finds each id under that
 * root, stops at the first one that is absent, and otherwise hands all results to the private
 * constructor. The fields are final and assigned once, so the binding remains tied to the one view
 * tree it was built from.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentAiImageBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts the incoming view to
   * ConstraintLayout, so any other root type throws a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottom_layout; snake-case ids such as ed_num or tv_num_tip map to camel-case
   * fields, while ids like groupClarity or tvPurchase are used as written.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CommonShapeButton deleteBtn;

  @NonNull
  public final EditText edContent;

  /**
   * Bound from R.id.ed_num, looked up right after ed_content in bind.
   */
  @NonNull
  public final EditText edNum;

  @NonNull
  public final RadioGroup groupClarity;

  @NonNull
  public final RadioGroup groupProportion;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final CommonShapeButton polishBtn;

  /**
   * The radio button fields in this class run without gaps from radioButton1 to radioButton9, each
   * found by the id of the same name.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final TextView tvClarity;

  @NonNull
  public final TextView tvConsumePoints;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final RadioButton waterFalse;

  @NonNull
  public final RadioGroup waterGroup;

  @NonNull
  public final RadioButton waterTrue;

  @NonNull
  public final CommonShapeButton workBtn;

  /**
   * Takes 34 views, the root included, and is called only from bind once each has been found;
   * since many parameters share a type, the argument order in bind's return must line up with
   * these names, or views would be bound to the wrong fields without a compile error.
   */
  private FragmentAiImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CommonShapeButton deleteBtn,
      @NonNull EditText edContent, @NonNull EditText edNum, @NonNull RadioGroup groupClarity,
      @NonNull RadioGroup groupProportion, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayout nextBtn, @NonNull CommonShapeButton polishBtn,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5, @NonNull RadioButton radioButton6,
      @NonNull RadioButton radioButton7, @NonNull RadioButton radioButton8,
      @NonNull RadioButton radioButton9, @NonNull TextView tvClarity,
      @NonNull TextView tvConsumePoints, @NonNull TextView tvContentNum, @NonNull TextView tvImage,
      @NonNull TextView tvNum, @NonNull TextView tvNumTip, @NonNull TextView tvPrompt,
      @NonNull TextView tvProportion, @NonNull TextView tvPurchase, @NonNull TextView tvWater,
      @NonNull RadioButton waterFalse, @NonNull RadioGroup waterGroup,
      @NonNull RadioButton waterTrue, @NonNull CommonShapeButton workBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteBtn = deleteBtn;
    this.edContent = edContent;
    this.edNum = edNum;
    this.groupClarity = groupClarity;
    this.groupProportion = groupProportion;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.polishBtn = polishBtn;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.tvClarity = tvClarity;
    this.tvConsumePoints = tvConsumePoints;
    this.tvContentNum = tvContentNum;
    this.tvImage = tvImage;
    this.tvNum = tvNum;
    this.tvNumTip = tvNumTip;
    this.tvPrompt = tvPrompt;
    this.tvProportion = tvProportion;
    this.tvPurchase = tvPurchase;
    this.tvWater = tvWater;
    this.waterFalse = waterFalse;
    this.waterGroup = waterGroup;
    this.waterTrue = waterTrue;
    this.workBtn = workBtn;
  }

  /**
   * Returns the inflated layout root for inflate-created bindings, or the exact view handed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not applied against any
   * container and nothing is attached; the caller is responsible for placing getRoot.
   */
  @NonNull
  public static FragmentAiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag makes this method add
   * the root to parent.
   */
  @NonNull
  public static FragmentAiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent yields suitable layout parameters, and passing false makes the inflater
    // return the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_ai_image, parent, false);
    // Attaching manually here matches inflating with attach set to true, while root keeps
    // referring to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a missing id raises the exception with the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAiImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The id variable is assigned before every lookup, so on a break it holds the id that was not
    // found; for example, with ed_content present and ed_num absent, id is R.id.ed_num when the
    // message is built.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so if tv_clarity and tv_water
      // were both absent, only tv_clarity would be named in the exception.
      id = R.id.bottom_layout;
      // ViewBindings.findChildViewById returns null when no view under rootView carries the id,
      // and each null leads straight out of the block.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      CommonShapeButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.groupClarity;
      RadioGroup groupClarity = ViewBindings.findChildViewById(rootView, id);
      if (groupClarity == null) {
        break missingId;
      }

      id = R.id.groupProportion;
      RadioGroup groupProportion = ViewBindings.findChildViewById(rootView, id);
      if (groupProportion == null) {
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
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.polishBtn;
      CommonShapeButton polishBtn = ViewBindings.findChildViewById(rootView, id);
      if (polishBtn == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioButton6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radioButton7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.radioButton8;
      RadioButton radioButton8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = R.id.radioButton9;
      RadioButton radioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton9 == null) {
        break missingId;
      }

      id = R.id.tv_clarity;
      TextView tvClarity = ViewBindings.findChildViewById(rootView, id);
      if (tvClarity == null) {
        break missingId;
      }

      id = R.id.tv_consume_points;
      TextView tvConsumePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumePoints == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.waterFalse;
      RadioButton waterFalse = ViewBindings.findChildViewById(rootView, id);
      if (waterFalse == null) {
        break missingId;
      }

      id = R.id.waterGroup;
      RadioGroup waterGroup = ViewBindings.findChildViewById(rootView, id);
      if (waterGroup == null) {
        break missingId;
      }

      id = R.id.waterTrue;
      RadioButton waterTrue = ViewBindings.findChildViewById(rootView, id);
      if (waterTrue == null) {
        break missingId;
      }

      id = R.id.workBtn;
      CommonShapeButton workBtn = ViewBindings.findChildViewById(rootView, id);
      if (workBtn == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; rootView itself is not searched, only cast to
      // ConstraintLayout.
      return new FragmentAiImageBinding((ConstraintLayout) rootView, bottomLayout, deleteBtn,
          edContent, edNum, groupClarity, groupProportion, mRecyclerView, mTitleBar, nextBtn,
          polishBtn, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
          radioButton6, radioButton7, radioButton8, radioButton9, tvClarity, tvConsumePoints,
          tvContentNum, tvImage, tvNum, tvNumTip, tvPrompt, tvProportion, tvPurchase, tvWater,
          waterFalse, waterGroup, waterTrue, workBtn);
    }
    // Only reached through a break; getResourceName converts the numeric id to its
    // package:type/entry name, so a missing ed_num yields a message ending in id/ed_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here upholds the @NonNull return type, so a layout lacking a required view is caught
    // at bind time instead of at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
