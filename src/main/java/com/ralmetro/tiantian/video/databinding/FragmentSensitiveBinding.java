/*
 * Binds R.layout.fragment_sensitive to typed fields: two CommonShapeButtons, a title bar, an edit
 * text and a text view under a ConstraintLayout root. inflate inflates the layout and delegates to
 * bind. bind checks the five child ids in order and either returns a binding with every field set
 * or throws a NullPointerException naming the first missing id.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentSensitiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkBtn and nextBtn share the CommonShapeButton type, so bind tells them apart only by their
   * ids.
   */
  @NonNull
  public final CommonShapeButton checkBtn;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvTip;

  private FragmentSensitiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton checkBtn, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull EditText tvContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent when attachToParent is true, and only then calls
   * bind. If bind throws, the root has already been added to parent.
   */
  @NonNull
  public static FragmentSensitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sensitive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out with id set to that lookup's id, while a full pass reaches the
    // return and never the throw.
    missingId: {
      id = R.id.checkBtn;
      CommonShapeButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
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

      id = R.id.tv_content;
      // Declared as EditText, so a view of an incompatible type under tv_content throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentSensitiveBinding((ConstraintLayout) rootView, checkBtn, mTitleBar,
          nextBtn, tvContent, tvTip);
    }
    // Example: if tv_tip is absent, the first four checks pass and id ends as R.id.tv_tip. The
    // message is then the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
