/*
 * Binds the recommend screen, a ConstraintLayout root holding a title bar, several images, two
 * labels, a tab layout and a pager. bind makes twelve lookups by literal id and stops at the first
 * one that returns null. It keeps seven of the found views plus the root, and the other five are
 * checked for presence only. The names of the stored fields differ from the local names used in
 * bind, so the link between them shows only in the constructor call. inflate builds the layout
 * with no parent and then calls bind.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Filled from the local view_left in bind, not from view_center.
     */
    @NonNull
    public final ImageView imageView;
    /**
     * Filled from the local view_left_bg.
     */
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final XTabLayout tabLayout;
    /**
     * Filled from view_center_text. secondTextView below is filled from view_right_text.
     */
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ViewPager viewPager;

    public FragmentRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar titleBar, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull XTabLayout tabLayout, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRecommendBinding bind(@NonNull View view) {
        // The twelve lookups run title bar, seven image views, tab layout, two text views, then
        // the pager. Any null among them stops the chain at that point.
        int id = 2131231229;
        TitleBar titleBar = ViewBindings.findChildViewById(view, id);
        if (titleBar != null) {
            id = 2131231426;
            ImageView view_center = ViewBindings.findChildViewById(view, id);
            if (view_center != null) {
                id = 2131231427;
                ImageView view_center_bg = ViewBindings.findChildViewById(view, id);
                if (view_center_bg != null) {
                    id = 2131231428;
                    ImageView view_left = ViewBindings.findChildViewById(view, id);
                    if (view_left != null) {
                        id = 2131231429;
                        ImageView view_left_bg = ViewBindings.findChildViewById(view, id);
                        if (view_left_bg != null) {
                            id = 2131231430;
                            ImageView view_right = ViewBindings.findChildViewById(view, id);
                            if (view_right != null) {
                                id = 2131231431;
                                ImageView view_right_bg = ViewBindings.findChildViewById(view, id);
                                if (view_right_bg != null) {
                                    id = 2131231432;
                                    // This eighth image view must be present, but it is not
                                    // stored.
                                    ImageView lastImageView = ViewBindings.findChildViewById(view, id);
                                    if (lastImageView != null) {
                                        id = 2131231575;
                                        XTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                                        if (tabLayout != null) {
                                            id = 2131231646;
                                            TextView view_center_text = ViewBindings.findChildViewById(view, id);
                                            if (view_center_text != null) {
                                                id = 2131231766;
                                                TextView view_right_text = ViewBindings.findChildViewById(view, id);
                                                if (view_right_text != null) {
                                                    id = 2131231975;
                                                    ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                                                    if (viewPager != null) {
                                                        // view_center, view_center_bg, view_right,
                                                        // view_right_bg and lastImageView are dropped here.
                                                        // For example, a caller reading imageView gets the
                                                        // view found as view_left.
                                                        return new FragmentRecommendBinding((ConstraintLayout) view, titleBar, view_left, view_left_bg, tabLayout, view_center_text, view_right_text, viewPager
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the literal of the failed lookup. For example, if the pager is the only
        // missing view, all eleven earlier checks passed and the message names the pager's
        // resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so the caller must attach getRoot() to a container
        // for it to be shown.
        return bind(inflater.inflate(R.layout.fragment_recommend, null, false));
    }
}
