/*
 * Binds the fragment_record_detail layout to twenty typed view references: two CommonShapeButton
 * instances, two ImageViews, a TitleBar, a SeekBar, an EditText, ten TextViews, two nested
 * ConstraintLayouts and a plain View. inflate produces the tree and delegates to bind. bind checks
 * the ids one after another in a fixed order and calls the private constructor only when all
 * twenty are present. Every field is final and assigned once, so callers can read them without
 * null checks for the binding's lifetime. getRoot exposes the root for the owning fragment.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final CommonShapeButton deleteBtn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton saveBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * Typed as EditText although its id has the tv_ prefix, so the view behind tv_content in the
   * layout must be an EditText or a subclass. Any other widget makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSizeNum;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTone;

  /**
   * Held as a plain View, so a widget of any type with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Argument order must match the call at the end of bind. Many parameters share the TextView
   * type, so swapping two of them still compiles but binds the wrong widgets to the fields.
   */
  private FragmentRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerLayout, @NonNull CommonShapeButton deleteBtn,
      @NonNull ImageView ivImg, @NonNull ImageView ivPlay, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton saveBtn, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvAnchorName,
      @NonNull EditText tvContent, @NonNull TextView tvCopy, @NonNull TextView tvDesc,
      @NonNull TextView tvEndTime, @NonNull TextView tvReport, @NonNull TextView tvSizeNum,
      @NonNull TextView tvSpeed, @NonNull TextView tvStartTime, @NonNull TextView tvTime,
      @NonNull TextView tvTone, @NonNull View viewLine) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.deleteBtn = deleteBtn;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.mTitleBar = mTitleBar;
    this.saveBtn = saveBtn;
    this.seekBar = seekBar;
    this.topLayout = topLayout;
    this.tvAnchorName = tvAnchorName;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvEndTime = tvEndTime;
    this.tvReport = tvReport;
    this.tvSizeNum = tvSizeNum;
    this.tvSpeed = tvSpeed;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTone = tvTone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root of the layout, not the parent, is returned and
    // handed to bind. Attaching happens below only when asked. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, starting with centerLayout. If, for example, tv_copy and
      // view_line are both absent, the lookup stops at tv_copy, and only that name appears in the
      // message.
      id = R.id.centerLayout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      CommonShapeButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      CommonShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findChildViewById returns whatever type the caller asks for, so the type check happens on
      // this assignment rather than inside the lookup.
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The id names keep their mixed case (tv_endTime here, tv_startTime below), and lookups only
      // match ids spelled exactly this way in the layout.
      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_size_num;
      TextView tvSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNum == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast of rootView fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRecordDetailBinding((ConstraintLayout) rootView, centerLayout, deleteBtn,
          ivImg, ivPlay, mTitleBar, saveBtn, seekBar, topLayout, tvAnchorName, tvContent, tvCopy,
          tvDesc, tvEndTime, tvReport, tvSizeNum, tvSpeed, tvStartTime, tvTime, tvTone, viewLine);
    }
    // getResourceName maps the failing id back to its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
