/*
 * Binds the commodity screen, a ConstraintLayout root with an image, title bar, tab layout and
 * pager. bind looks up four literal ids in order and keeps every view it finds. inflate creates
 * the layout detached and then calls bind. bind throws on the first absent view and names its
 * resource in the message.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentCommodityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    /**
     * Unlike the other screens here, this binding stores the TitleBar as a field, so callers can
     * use it without searching again.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TitleBar titleBar, @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCommodityBinding bind(@NonNull View view) {
        // The lookup order is image, title bar, tab layout, then pager. When more than one view is
        // absent, this order decides which one the error names.
        int id = 2131231160;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131231229;
            TitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                id = 2131231575;
                XTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = 2131231975;
                    ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        // All four found views are passed on in lookup order. The root must be a
                        // ConstraintLayout, or the cast throws.
                        return new FragmentCommodityBinding((ConstraintLayout) view, imageView, titleBar, tabLayout, viewPager
                        );
                    }
                }
            }
        }
        // Only a null lookup reaches this line. getResourceName resolves the literal still held in
        // id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached to any view hierarchy.
        return bind(inflater.inflate(R.layout.fragment_commodity, null, false));
    }
}
