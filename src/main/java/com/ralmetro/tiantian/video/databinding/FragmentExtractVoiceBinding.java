/*
 * Binds the extract-voice screen, a ConstraintLayout holding a title bar, an XTabLayout and a
 * ViewPager. bind looks up those three in order and keeps the tab layout and the pager. Any
 * missing one stops the chain and raises an exception that names it. inflate builds the layout
 * without a parent, then calls bind.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentExtractVoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentExtractVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentExtractVoiceBinding bind(@NonNull View view) {
        // The title bar is looked up first. If it is absent, the failure names mTitleBar even when
        // the tab layout and pager are also missing.
        int id = R.id.mTitleBar;
        TitleBar titleBar = ViewBindings.findChildViewById(view, id);
        if (titleBar != null) {
            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The title bar is required but not kept. Only the tab layout and pager reach
                    // the constructor, together with the root cast to ConstraintLayout.
                    return new FragmentExtractVoiceBinding((ConstraintLayout) view, tabLayout, viewPager
                    );
                }
            }
        }
        // id still holds the failed lookup, so the message can name, for example, the viewPager
        // entry when only the pager is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentExtractVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // The root's own layout_ attributes are not applied here, because no parent is given.
        return bind(inflater.inflate(R.layout.fragment_extract_voice, null, false));
    }
}
