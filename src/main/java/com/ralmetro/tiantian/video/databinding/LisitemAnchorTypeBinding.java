/*
 * Binds the single text view of the lisitem_anchor_type layout, under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind, which throws a NullPointerException
 * naming the id if the text view is absent.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class LisitemAnchorTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnchorName;

  private LisitemAnchorTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LisitemAnchorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LisitemAnchorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is attached solely through addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lisitem_anchor_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LisitemAnchorTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new LisitemAnchorTypeBinding((ConstraintLayout) rootView, tvAnchorName);
    }
    // Reached only when the single lookup returned null, so id here is always R.id.tvAnchorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
