/*
 * Gives typed, non-null access to the views of the R.layout.fragment_report layout: two edit
 * texts, a recycler view, a title bar, a button, a radio group with four radio buttons and five
 * text views. Callers can inflate the layout through inflate, which hands the new root to bind.
 * They can also pass a root inflated elsewhere straight to bind. bind looks up all fifteen child
 * ids in a fixed order and either builds the instance from them or throws on the first id it
 * cannot find, so a constructed binding never holds a null field.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot, while the child views below are public
   * final fields set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RadioButton radiobutton4;

  @NonNull
  public final RadioGroup raedioGroup;

  @NonNull
  public final EditText tvFeedbackContent;

  @NonNull
  public final TextView tvMaxTxt;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView tvReportImg;

  @NonNull
  public final TextView tvReportPhone;

  @NonNull
  public final TextView tvReportType;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores them.
   */
  private FragmentReportBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edPhone,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull RadioButton radiobutton1,
      @NonNull RadioButton radiobutton2, @NonNull RadioButton radiobutton3,
      @NonNull RadioButton radiobutton4, @NonNull RadioGroup raedioGroup,
      @NonNull EditText tvFeedbackContent, @NonNull TextView tvMaxTxt,
      @NonNull TextView tvReportContent, @NonNull TextView tvReportImg,
      @NonNull TextView tvReportPhone, @NonNull TextView tvReportType) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.radiobutton4 = radiobutton4;
    this.raedioGroup = raedioGroup;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvMaxTxt = tvMaxTxt;
    this.tvReportContent = tvReportContent;
    this.tvReportImg = tvReportImg;
    this.tvReportPhone = tvReportPhone;
    this.tvReportType = tvReportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * returned detached for the caller to place.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, and parent only supplies layout parameters, so the
    // returned view is the layout's own root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the id of the first
    // missing view in it for the error message below.
    missingId: {
      id = R.id.ed_phone;
      // findChildViewById searches the views below rootView. A view found under this id but of
      // another type fails with a ClassCastException at this assignment rather than taking the
      // missing-view path.
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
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

      id = R.id.raedioGroup;
      RadioGroup raedioGroup = ViewBindings.findChildViewById(rootView, id);
      if (raedioGroup == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      EditText tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_max_txt;
      TextView tvMaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTxt == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_img;
      TextView tvReportImg = ViewBindings.findChildViewById(rootView, id);
      if (tvReportImg == null) {
        break missingId;
      }

      id = R.id.tv_report_phone;
      TextView tvReportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPhone == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all fifteen lookups have succeeded.
      return new FragmentReportBinding((ConstraintLayout) rootView, edPhone, mRecyclerView,
          mTitleBar, nextBtn, radiobutton1, radiobutton2, radiobutton3, radiobutton4, raedioGroup,
          tvFeedbackContent, tvMaxTxt, tvReportContent, tvReportImg, tvReportPhone, tvReportType);
    }
    // Example: if edPhone through tvFeedbackContent are found but tv_max_txt is not, id still
    // holds R.id.tv_max_txt, so the message names that entry and the five later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
