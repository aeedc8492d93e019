/*
 * Gives typed access to the views of the fragment_video_cut layout, so callers can reach them
 * without looking each one up by id. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already-inflated root straight to bind. bind
 * resolves all 23 views by id and hands them to the private constructor, which stores them in
 * final fields. If an id cannot be found, bind throws instead of returning a partly filled
 * binding. getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

/**
 * Implements ViewBinding so generic code can accept any binding and call getRoot on it; with only
 * a private constructor, every instance is created by bind, either directly or through inflate.
 */
public final class FragmentVideoCutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, and kept private so
   * getRoot is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind never passes null, so callers
   * can use these views without null checks for as long as they hold the binding.
   */
  @NonNull
  public final TitleBar mTitleBar;

  /**
   * modifyMd5 and tvModifyMd5 are two separate CheckBoxes resolved from two different ids; this
   * class does not link their checked states.
   */
  @NonNull
  public final CheckBox modifyMd5;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * The binding keeps radioGroup and radioGroup2 as separate fields and does not record which of
   * radiobutton1 to radiobutton5 belongs to which group; that comes only from the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RadioButton radiobutton4;

  @NonNull
  public final RadioButton radiobutton5;

  @NonNull
  public final CheckBox tvAdjustColorOn;

  @NonNull
  public final CheckBox tvAdjustSharpnessOn;

  @NonNull
  public final CheckBox tvCropTrailerOn;

  @NonNull
  public final CheckBox tvExtractFrameOn;

  @NonNull
  public final CheckBox tvModifyMd5;

  @NonNull
  public final CheckBox tvNeedMask;

  @NonNull
  public final CheckBox tvNeedMirror;

  @NonNull
  public final CheckBox tvNeedRescale;

  @NonNull
  public final CheckBox tvNeedShift;

  @NonNull
  public final CheckBox tvNeedTrim;

  @NonNull
  public final CheckBox tvRandomBorder;

  /**
   * Unlike the CheckBox fields around it, this is a plain TextView, so it carries no checked
   * state.
   */
  @NonNull
  public final TextView tvResetVideoCut;

  @NonNull
  public final CheckBox tvSpeedupOn;

  /**
   * The parameter order must match the argument order in bind; because most parameters share the
   * CheckBox type, swapping two would still compile but would bind fields to the wrong views.
   */
  private FragmentVideoCutBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar mTitleBar,
      @NonNull CheckBox modifyMd5, @NonNull CommonShapeButton nextBtn,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup2,
      @NonNull RadioButton radiobutton1, @NonNull RadioButton radiobutton2,
      @NonNull RadioButton radiobutton3, @NonNull RadioButton radiobutton4,
      @NonNull RadioButton radiobutton5, @NonNull CheckBox tvAdjustColorOn,
      @NonNull CheckBox tvAdjustSharpnessOn, @NonNull CheckBox tvCropTrailerOn,
      @NonNull CheckBox tvExtractFrameOn, @NonNull CheckBox tvModifyMd5,
      @NonNull CheckBox tvNeedMask, @NonNull CheckBox tvNeedMirror,
      @NonNull CheckBox tvNeedRescale, @NonNull CheckBox tvNeedShift,
      @NonNull CheckBox tvNeedTrim, @NonNull CheckBox tvRandomBorder,
      @NonNull TextView tvResetVideoCut, @NonNull CheckBox tvSpeedupOn) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.modifyMd5 = modifyMd5;
    this.nextBtn = nextBtn;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.radiobutton4 = radiobutton4;
    this.radiobutton5 = radiobutton5;
    this.tvAdjustColorOn = tvAdjustColorOn;
    this.tvAdjustSharpnessOn = tvAdjustSharpnessOn;
    this.tvCropTrailerOn = tvCropTrailerOn;
    this.tvExtractFrameOn = tvExtractFrameOn;
    this.tvModifyMd5 = tvModifyMd5;
    this.tvNeedMask = tvNeedMask;
    this.tvNeedMirror = tvNeedMirror;
    this.tvNeedRescale = tvNeedRescale;
    this.tvNeedShift = tvNeedShift;
    this.tvNeedTrim = tvNeedTrim;
    this.tvRandomBorder = tvRandomBorder;
    this.tvResetVideoCut = tvResetVideoCut;
    this.tvSpeedupOn = tvSpeedupOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout parameters for the
   * root view.
   */
  @NonNull
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false so the inflater returns the layout root rather than
   * the parent, which is what bind expects, and then attaches the root by hand only when asked.
   */
  @NonNull
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_cut, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every one of the 23 ids and must itself be a ConstraintLayout; the cast
   * to that type happens only after all lookups succeed, so a missing view is reported before a
   * wrong root type.
   */
  @NonNull
  public static FragmentVideoCutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The block ends either in the return or in a break, so the code after it runs only when a
    // lookup has failed and id holds that view's id.
    missingId: {
      id = R.id.mTitleBar;
      // The type of the returned view is taken from the local variable, so a view with this id but
      // a different class fails here with ClassCastException rather than being reported as
      // missing.
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both modifyMd5 and nextBtn are absent, only modifyMd5
      // is named in the error.
      id = R.id.modifyMd5;
      CheckBox modifyMd5 = ViewBindings.findChildViewById(rootView, id);
      if (modifyMd5 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radiobutton1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton2;
      RadioButton radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.radiobutton3;
      RadioButton radiobutton3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton3 == null) {
        break missingId;
      }

      id = R.id.radiobutton4;
      RadioButton radiobutton4 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton4 == null) {
        break missingId;
      }

      id = R.id.radiobutton5;
      RadioButton radiobutton5 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton5 == null) {
        break missingId;
      }

      id = R.id.tvAdjustColorOn;
      CheckBox tvAdjustColorOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustColorOn == null) {
        break missingId;
      }

      id = R.id.tvAdjustSharpnessOn;
      CheckBox tvAdjustSharpnessOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustSharpnessOn == null) {
        break missingId;
      }

      id = R.id.tvCropTrailerOn;
      CheckBox tvCropTrailerOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCropTrailerOn == null) {
        break missingId;
      }

      id = R.id.tvExtractFrameOn;
      CheckBox tvExtractFrameOn = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractFrameOn == null) {
        break missingId;
      }

      id = R.id.tvModifyMd5;
      CheckBox tvModifyMd5 = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyMd5 == null) {
        break missingId;
      }

      id = R.id.tvNeedMask;
      CheckBox tvNeedMask = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMask == null) {
        break missingId;
      }

      id = R.id.tvNeedMirror;
      CheckBox tvNeedMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMirror == null) {
        break missingId;
      }

      id = R.id.tvNeedRescale;
      CheckBox tvNeedRescale = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRescale == null) {
        break missingId;
      }

      id = R.id.tvNeedShift;
      CheckBox tvNeedShift = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedShift == null) {
        break missingId;
      }

      id = R.id.tvNeedTrim;
      CheckBox tvNeedTrim = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedTrim == null) {
        break missingId;
      }

      id = R.id.tvRandomBorder;
      CheckBox tvRandomBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomBorder == null) {
        break missingId;
      }

      id = R.id.tvResetVideoCut;
      TextView tvResetVideoCut = ViewBindings.findChildViewById(rootView, id);
      if (tvResetVideoCut == null) {
        break missingId;
      }

      id = R.id.tvSpeedupOn;
      CheckBox tvSpeedupOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedupOn == null) {
        break missingId;
      }

      // This ClassCastException is thrown only if all 23 views were found but the root is not a
      // ConstraintLayout.
      return new FragmentVideoCutBinding((ConstraintLayout) rootView, mTitleBar, modifyMd5,
          nextBtn, radioGroup, radioGroup2, radiobutton1, radiobutton2, radiobutton3, radiobutton4,
          radiobutton5, tvAdjustColorOn, tvAdjustSharpnessOn, tvCropTrailerOn, tvExtractFrameOn,
          tvModifyMd5, tvNeedMask, tvNeedMirror, tvNeedRescale, tvNeedShift, tvNeedTrim,
          tvRandomBorder, tvResetVideoCut, tvSpeedupOn);
    }
    // This turns the numeric id into a name such as "com.ralmetro.tiantian.video:id/nextBtn", so the
    // error names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException rather than a checked exception, so callers
    // that want to handle a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
