/*
 * Binds fragment_privacy_set, whose LinearLayout root holds one required SwitchCompat. inflate
 * creates the views and calls bind, which finds the switch by the id switch_compat and builds the
 * binding. If the switch is missing, bind throws instead of returning a partial binding.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class FragmentPrivacySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  private FragmentPrivacySetBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's LayoutParams, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_privacy_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySetBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, but the same labeled-block form is used: a null switch breaks out
    // to the error below while id is still R.id.switch_compat.
    missingId: {
      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The root cast assumes fragment_privacy_set keeps a LinearLayout root.
      return new FragmentPrivacySetBinding((LinearLayout) rootView, switchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
