/*
 * Gives typed, direct access to the views of the fragment_ai_create layout that carry one of the
 * ids checked in bind. Instances come only from the static methods: inflate builds the tree from
 * R.layout.fragment_ai_create, optionally adds it to a parent, then hands the root to bind. bind
 * resolves each id under that root and passes the results to the private constructor. Every field
 * is final and set once, so a binding stays tied to the single view tree it was made from, and
 * later access is a plain field read.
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

public final class FragmentAiCreateBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottom_layout; fields take the camel-case form of their id, so ed_content
   * becomes edContent, while ids already in camel case such as deleteBtn or tvPurchase keep their
   * spelling.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CommonShapeButton deleteBtn;

  @NonNull
  public final RadioGroup durationProportion;

  @NonNull
  public final EditText edContent;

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

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  /**
   * Bound from R.id.radioButton7; the radio button fields here are radioButton1 to radioButton4
   * plus radioButton7, each found by the id of the same name.
   */
  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final TextView tvConsumePoints;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvModelSelect;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSelectModel;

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
   * Called only from bind, after every argument has been checked for null; many parameters share a
   * type, so a swapped pair of TextViews in the call would still compile and bind the wrong views.
   */
  private FragmentAiCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CommonShapeButton deleteBtn,
      @NonNull RadioGroup durationProportion, @NonNull EditText edContent,
      @NonNull RadioGroup groupProportion, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayout nextBtn, @NonNull CommonShapeButton polishBtn,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton7, @NonNull TextView tvConsumePoints,
      @NonNull TextView tvContentNum, @NonNull TextView tvDuration, @NonNull TextView tvImage,
      @NonNull TextView tvModelSelect, @NonNull TextView tvNotice, @NonNull TextView tvPrompt,
      @NonNull TextView tvProportion, @NonNull TextView tvPurchase,
      @NonNull TextView tvSelectModel, @NonNull TextView tvWater,
      @NonNull RadioButton waterFalse, @NonNull RadioGroup waterGroup,
      @NonNull RadioButton waterTrue, @NonNull CommonShapeButton workBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteBtn = deleteBtn;
    this.durationProportion = durationProportion;
    this.edContent = edContent;
    this.groupProportion = groupProportion;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.polishBtn = polishBtn;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton7 = radioButton7;
    this.tvConsumePoints = tvConsumePoints;
    this.tvContentNum = tvContentNum;
    this.tvDuration = tvDuration;
    this.tvImage = tvImage;
    this.tvModelSelect = tvModelSelect;
    this.tvNotice = tvNotice;
    this.tvPrompt = tvPrompt;
    this.tvProportion = tvProportion;
    this.tvPurchase = tvPurchase;
    this.tvSelectModel = tvSelectModel;
    this.tvWater = tvWater;
    this.waterFalse = waterFalse;
    this.waterGroup = waterGroup;
    this.waterTrue = waterTrue;
    this.workBtn = workBtn;
  }

  /**
   * Returns the same instance for the life of the binding: the inflated layout root when created
   * through inflate, or exactly the view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container and the view is attached nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static FragmentAiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the new view.
   */
  @NonNull
  public static FragmentAiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, while false keeps the
    // returned view the layout's own root rather than the parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.fragment_ai_create, parent, false);
    // Adding the view by hand gives the same attached result as inflating with attach set to true,
    // but root still points at the inflated view and not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws only once the view is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each step stores the id before searching, so when a lookup returns null and the break leaves
    // the block, id still names the failing view; if bottom_layout is found but deleteBtn is not,
    // id equals R.id.deleteBtn on reaching the message below.
    missingId: {
      // Ids are checked in alphabetical order of field name, so when several views are absent,
      // only the first of them in that order is reported.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      CommonShapeButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.durationProportion;
      RadioGroup durationProportion = ViewBindings.findChildViewById(rootView, id);
      if (durationProportion == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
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

      id = R.id.radioButton7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_model_select;
      TextView tvModelSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvModelSelect == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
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

      id = R.id.tv_select_model;
      TextView tvSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectModel == null) {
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

      // Reached only when all 29 lookups succeeded; the rootView argument itself is never looked
      // up, only cast.
      return new FragmentAiCreateBinding((ConstraintLayout) rootView, bottomLayout, deleteBtn,
          durationProportion, edContent, groupProportion, mRecyclerView, mTitleBar, nextBtn,
          polishBtn, radioButton1, radioButton2, radioButton3, radioButton4, radioButton7,
          tvConsumePoints, tvContentNum, tvDuration, tvImage, tvModelSelect, tvNotice, tvPrompt,
          tvProportion, tvPurchase, tvSelectModel, tvWater, waterFalse, waterGroup, waterTrue,
          workBtn);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message ends in text such as id/deleteBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract, so a layout without a required view fails
    // at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
