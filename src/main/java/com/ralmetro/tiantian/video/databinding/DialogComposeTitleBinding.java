/*
 * Binds the compose-title dialog layout: a ConstraintLayout root with a cancel and a next
 * CommonShapeButton, an EditText for input and a title text view. inflate builds the tree from
 * R.layout.dialog_compose_title and passes it to bind. bind resolves the four views in turn and
 * constructs the holder only when all are present; otherwise it throws with the name of the first
 * missing one.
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

import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class DialogComposeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeButton cancelBtn;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvComposeTitle;

  private DialogComposeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton cancelBtn, @NonNull EditText edContent,
      @NonNull CommonShapeButton nextBtn, @NonNull TextView tvComposeTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.edContent = edContent;
    this.nextBtn = nextBtn;
    this.tvComposeTitle = tvComposeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComposeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and the explicit addView below does the attaching.
    // That call dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_compose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that returns null breaks out. If both
      // cancelBtn and ed_content were absent, only cancelBtn would be reported.
      id = R.id.cancelBtn;
      CommonShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_compose_title;
      TextView tvComposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the new holder is
      // non-null.
      return new DialogComposeTitleBinding((ConstraintLayout) rootView, cancelBtn, edContent,
          nextBtn, tvComposeTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
