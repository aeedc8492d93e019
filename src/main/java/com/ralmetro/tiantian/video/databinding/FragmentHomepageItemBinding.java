/*
 * Wraps the fragment_homepage_item layout, whose binding exposes only its top ConstraintLayout and
 * no child views; inflate builds the tree and passes it to bind, which checks for null and casts.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmetro.tiantian.video.R;

public final class FragmentHomepageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentHomepageItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomepageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomepageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; if attachToParent is true, the addView call below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_homepage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomepageItemBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java, so without this check a binding with a
        // null root could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentHomepageItemBinding((ConstraintLayout) rootView);
    }
}
