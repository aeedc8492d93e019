/*
 * Binds the replace string dialog layout, which holds an editable field, a switch, three labels
 * and two buttons, and exposes each view as a public final field. inflate creates the view tree
 * from R.layout.dialog_replace_str and optionally adds it to a parent. It then delegates to bind,
 * which resolves the seven children in declaration order and throws as soon as one is absent.
 * Because each field is final and set once in the private constructor, a binding always refers to
 * the views of one specific tree.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class DialogReplaceStrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeButton cancelBtn;

  /**
   * Input field for the replacement content; the binding only holds the reference, and reading or
   * validating its text is up to the caller.
   */
  @NonNull
  public final EditText edContent;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * Platform Switch rather than a compat widget, so its look follows the device theme.
   */
  @NonNull
  public final Switch switchBar;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvReplaceTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogReplaceStrBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton cancelBtn, @NonNull EditText edContent,
      @NonNull CommonShapeButton nextBtn, @NonNull Switch switchBar,
      @NonNull TextView tvContentTitle, @NonNull TextView tvReplaceTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.edContent = edContent;
    this.nextBtn = nextBtn;
    this.switchBar = switchBar;
    this.tvContentTitle = tvContentTitle;
    this.tvReplaceTitle = tvReplaceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceStrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root gets default layout params once it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent's
    // type without adding the view yet.
    View root = inflater.inflate(R.layout.dialog_replace_str, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned root the dialog layout itself, so the cast in
      // bind applies to it and not to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceStrBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss; with cancelBtn missing, none of the
      // six later IDs is checked.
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

      id = R.id.switch_bar;
      // findChildViewById returns the view already typed as Switch; a view with this ID but a
      // different class would fail with ClassCastException here rather than through the
      // missing-view path.
      Switch switchBar = ViewBindings.findChildViewById(rootView, id);
      if (switchBar == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_replace_title;
      TextView tvReplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the found views to the constructor in the same order as its parameters; the root
      // cast requires a ConstraintLayout root.
      return new DialogReplaceStrBinding((ConstraintLayout) rootView, cancelBtn, edContent, nextBtn,
          switchBar, tvContentTitle, tvReplaceTitle, tvTitle);
    }
    // Builds the error text from the ID that failed, so the exception names the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
