/*
 * Binds the listitem_emotion layout: a root ConstraintLayout holding one ImageView and one
 * TextView. inflate builds the view tree and always finishes with bind. bind checks both ids,
 * constructs the binding when both are found, and otherwise throws, naming the missing one.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class ListitemEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvEmotionName;

  /**
   * Only bind calls this, and only after both lookups return non-null views.
   */
  private ListitemEmotionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvEmotionName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvEmotionName = tvEmotionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, never to attach, so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.listitem_emotion, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEmotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because iv_check is looked up first, a root missing both views reports iv_check.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_emotion_name;
      TextView tvEmotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionName == null) {
        break missingId;
      }

      // Assumes rootView is this layout's ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ListitemEmotionBinding((ConstraintLayout) rootView, ivCheck, tvEmotionName);
    }
    // Example: a root with iv_check but without tv_emotion_name gives a message ending in
    // "<package>:id/tv_emotion_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
