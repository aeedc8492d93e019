/*
 * Wraps the commodity item layout, which has a ConstraintLayout root and no required child views.
 * bind only guards against null and casts the root, and inflate builds the layout detached before
 * binding it.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralmetro.tiantian.video.R;

public final class FragmentCommodityItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentCommodityItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCommodityItemBinding bind(@NonNull View rootView) {
        // Null is rejected here with the message "rootView", even though the parameter is
        // annotated @NonNull. No child lookups follow.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout causes a ClassCastException here.
        return new FragmentCommodityItemBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static FragmentCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Because bind checks no children, this succeeds for any inflated root that is a
        // ConstraintLayout.
        return bind(inflater.inflate(R.layout.fragment_commodity_item, null, false));
    }
}
