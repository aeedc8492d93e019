/*
 * Binds the views of the fragment_homepage layout to typed final fields so callers can reach them
 * without their own id lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind; both routes end in bind. bind looks up
 * fourteen child views by id, stops at the first absent one and throws with its resource name, and
 * otherwise hands them all to the private constructor. The resulting object holds only these
 * references, and getRoot returns the layout's top ConstraintLayout.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.base.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.ralmetro.tiantian.video.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class FragmentHomepageBinding implements ViewBinding {
    /**
     * Top view of the inflated tree; kept private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayoutCompat centerLayout;

    @NonNull
    public final CircleIndicator circleIndicator;

    @NonNull
    public final LinearLayoutCompat helpLayout;

    @NonNull
    public final LinearLayoutCompat imageLayout;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TitleBar mTitleBar;

    /**
     * Looked up by its own id, distinct from the one behind mTitleBar, so the two fields hold
     * separate TitleBar views.
     */
    @NonNull
    public final TitleBar mTitleBar2;

    @NonNull
    public final LinearLayoutCompat materialLayout;

    @NonNull
    public final XTabLayout tablayout;

    @NonNull
    public final TextView tvDuplicationRecord;

    @NonNull
    public final LinearLayoutCompat videoLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is null once an
     * instance exists.
     */
    private FragmentHomepageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull Banner banner,
            @NonNull LinearLayoutCompat centerLayout, @NonNull CircleIndicator circleIndicator,
            @NonNull LinearLayoutCompat helpLayout, @NonNull LinearLayoutCompat imageLayout,
            @NonNull ImageView ivSearch, @NonNull TitleBar mTitleBar,
            @NonNull TitleBar mTitleBar2, @NonNull LinearLayoutCompat materialLayout,
            @NonNull XTabLayout tablayout, @NonNull TextView tvDuplicationRecord,
            @NonNull LinearLayoutCompat videoLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.banner = banner;
        this.centerLayout = centerLayout;
        this.circleIndicator = circleIndicator;
        this.helpLayout = helpLayout;
        this.imageLayout = imageLayout;
        this.ivSearch = ivSearch;
        this.mTitleBar = mTitleBar;
        this.mTitleBar2 = mTitleBar2;
        this.materialLayout = materialLayout;
        this.tablayout = tablayout;
        this.tvDuplicationRecord = tvDuplicationRecord;
        this.videoLayout = videoLayout;
        this.viewPager = viewPager;
    }

    /**
     * Satisfies ViewBinding by returning the view that bind was given, already cast to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a given parent only supplies layout params;
        // attaching then happens through addView when attachToParent is true, which needs a
        // non-null parent or the call fails with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout lacking any required id fails at inflation time
        // rather than on first use of a field.
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere; the lookups search only beneath the root, and the
     * root itself must be a ConstraintLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentHomepageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break jumps past the return to the error code below with id still holding the lookup
        // that just failed; for example, if banner is absent, id equals R.id.banner, the twelve
        // later ids through viewPager are never searched, and the message carries banner's
        // resource name.
        missingId: {
            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.center_layout;
            LinearLayoutCompat centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.circle_indicator;
            CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.help_layout;
            LinearLayoutCompat helpLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpLayout == null) {
                break missingId;
            }

            id = R.id.image_layout;
            LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.mTitleBar2;
            TitleBar mTitleBar2 = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar2 == null) {
                break missingId;
            }

            id = R.id.material_layout;
            LinearLayoutCompat materialLayout = ViewBindings.findChildViewById(rootView, id);
            if (materialLayout == null) {
                break missingId;
            }

            id = R.id.tablayout;
            XTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.tv_duplication_record;
            TextView tvDuplicationRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvDuplicationRecord == null) {
                break missingId;
            }

            id = R.id.video_layout;
            LinearLayoutCompat videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new FragmentHomepageBinding((ConstraintLayout) rootView, appbarLayout, banner,
                    centerLayout, circleIndicator, helpLayout, imageLayout, ivSearch, mTitleBar,
                    mTitleBar2, materialLayout, tablayout, tvDuplicationRecord, videoLayout,
                    viewPager);
        }
        // Turns the numeric id into its package-qualified resource name for the message;
        // getResourceName itself throws if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers of bind and inflate never receive a
        // partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
