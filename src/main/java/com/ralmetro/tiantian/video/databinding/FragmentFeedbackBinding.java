/*
 * Binds the fragment_feedback layout to typed fields and exposes its ConstraintLayout root through
 * getRoot. The views include a frame container, a list, a title bar, a custom shape button, three
 * radio buttons with their group, a status bar row, text views, an editable text field and a
 * divider. inflate inflates the layout and passes the root to bind. bind finds each id in turn,
 * builds the instance only when all thirteen are present, and otherwise throws with the first
 * missing id. The fields are final, so a fresh binding is needed whenever the layout is inflated
 * again.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout reached through the container_fragment id; the binding only holds the reference
   * and puts nothing into it.
   */
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Typed as the app's CommonShapeButton, so the view with id nextBtn in the layout must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  /**
   * The group is bound separately from radiobutton1 to radiobutton3; each of the four is looked up
   * on its own id, so any one missing makes bind fail.
   */
  @NonNull
  public final RadioGroup raedioGroup;

  @NonNull
  public final LinearLayoutCompat statusBar;

  @NonNull
  public final TextView tvFeedType;

  /**
   * Declared as EditText despite its prefix, since the layout element with id tv_feedback_content
   * must be an editable field for the cast in bind to succeed.
   */
  @NonNull
  public final EditText tvFeedbackContent;

  @NonNull
  public final TextView tvMaxTxt;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is its only caller, and it passes the views in the same order as the fields, so
   * reordering either side must be done in both.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull RadioButton radiobutton1, @NonNull RadioButton radiobutton2,
      @NonNull RadioButton radiobutton3, @NonNull RadioGroup raedioGroup,
      @NonNull LinearLayoutCompat statusBar, @NonNull TextView tvFeedType,
      @NonNull EditText tvFeedbackContent, @NonNull TextView tvMaxTxt, @NonNull View viewLine) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.raedioGroup = raedioGroup;
    this.statusBar = statusBar;
    this.tvFeedType = tvFeedType;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvMaxTxt = tvMaxTxt;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the root has no container layout parameters until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens through addView below,
    // which requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves the id of the first absent view. If
    // both radiobutton2 and view_line were missing, the exception would name radiobutton2, which
    // is checked earlier.
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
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

      id = R.id.raedioGroup;
      RadioGroup raedioGroup = ViewBindings.findChildViewById(rootView, id);
      if (raedioGroup == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayoutCompat statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_feed_type;
      TextView tvFeedType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedType == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      // The generic lookup is cast on assignment, so a plain TextView with this id would throw
      // ClassCastException rather than report a missing view.
      EditText tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_max_txt;
      TextView tvMaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTxt == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the root must be a ConstraintLayout for
      // the cast to pass.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, containerFragment,
          mRecyclerView, mTitleBar, nextBtn, radiobutton1, radiobutton2, radiobutton3, raedioGroup,
          statusBar, tvFeedType, tvFeedbackContent, tvMaxTxt, viewLine);
    }
    // Turns the remembered id into its "package:id/name" string so the NullPointerException
    // message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
