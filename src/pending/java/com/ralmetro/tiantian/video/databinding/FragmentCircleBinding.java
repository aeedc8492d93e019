/*
 * Binds the circle screen under a ConstraintLayout root and keeps one ImageView plus the root.
 * bind checks four literal ids in turn: an image view, a RecyclerView, a SmartRefreshLayout and a
 * TitleBar. The first one that is absent stops the chain and raises an exception that names it.
 * inflate builds the layout with no parent and passes it to bind.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCircleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * This is the only child view exposed. The list, refresh layout and title bar must exist, but
     * callers have to find them from the root.
     */
    @NonNull
    public final ImageView imageView;

    public FragmentCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCircleBinding bind(@NonNull View view) {
        // Literal ids tie this lookup to the resource values of the build it was written against,
        // so a regenerated R can move these numbers.
        int id = 2131231172;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131231226;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = 2131231228;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = 2131231229;
                    TitleBar titleBar = ViewBindings.findChildViewById(view, id);
                    if (titleBar != null) {
                        // The RecyclerView, SmartRefreshLayout and TitleBar are checked and then
                        // dropped. Only imageView is passed on.
                        return new FragmentCircleBinding((ConstraintLayout) view, imageView
                        );
                    }
                }
            }
        }
        // When a lookup returns null, id keeps that literal, and getResourceName turns it into the
        // missing view's name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root's layout_ attributes take effect only once a caller adds
        // it to a container.
        return bind(inflater.inflate(R.layout.fragment_circle, null, false));
    }
}
