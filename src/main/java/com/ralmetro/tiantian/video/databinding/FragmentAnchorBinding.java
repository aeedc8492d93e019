/*
 * Binds the fragment_anchor layout, whose root is a ConstraintLayout holding two RecyclerViews, a
 * TitleBar, a RadioGroup, three RadioButtons and a TextView, each exposed as a public final field.
 * The inflate overloads wrap LayoutInflater and hand the root to bind. bind resolves the eight
 * children in a fixed order and constructs the binding only if all of them exist; otherwise it
 * throws a NullPointerException carrying the first missing ID's name.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAnchorBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TextView tvMyCollect;

  /**
   * Only bind calls this, and it does so after every view has been found, so each stored reference
   * is non-null.
   */
  private FragmentAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leftRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radiobutton1,
      @NonNull RadioButton radiobutton2, @NonNull RadioButton radiobutton3,
      @NonNull RecyclerView rightRecyclerView, @NonNull TextView tvMyCollect) {
    this.rootView = rootView;
    this.leftRecyclerView = leftRecyclerView;
    this.mTitleBar = mTitleBar;
    this.radioGroup = radioGroup;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.rightRecyclerView = rightRecyclerView;
    this.tvMyCollect = tvMyCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout params; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back; attachment
    // happens below only on request.
    View root = inflater.inflate(R.layout.fragment_anchor, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this label with id still set to the ID it was searching for,
    // which the code after the block reports.
    missingId: {
      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The RadioButtons are found from rootView by their own IDs, not through radioGroup, so each
      // needs its own ID somewhere under the root.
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

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvMyCollect;
      TextView tvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollect == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new FragmentAnchorBinding((ConstraintLayout) rootView, leftRecyclerView, mTitleBar,
          radioGroup, radiobutton1, radiobutton2, radiobutton3, rightRecyclerView, tvMyCollect);
    }
    // With no leftRecyclerView in the layout, the first check fails, and the message carries the
    // resource name ending in id/leftRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
