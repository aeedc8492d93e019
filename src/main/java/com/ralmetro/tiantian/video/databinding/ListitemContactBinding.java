/*
 * Binds the listitem_contact layout, whose root is a LinearLayoutCompat holding two required
 * TextViews. inflate creates the view tree and always hands it to bind. bind looks up both ids and
 * either constructs the binding or throws, naming the id that was not found.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class ListitemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvValue;

  private ListitemContactBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvRemark,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvRemark = tvRemark;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; when requested, attaching
    // is done separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tv_remark is checked first, so if both TextViews are absent, the message names tv_remark.
    missingId: {
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayoutCompat.
      return new ListitemContactBinding((LinearLayoutCompat) rootView, tvRemark, tvValue);
    }
    // Example: a root that has tv_remark but no tv_value leaves id at R.id.tv_value, so the
    // message ends in "<package>:id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
