/*
 * Binds the fragment_imports_text layout's eleven child views to typed fields: two image views,
 * four text views, three constraint layouts, a divider held as a plain View and a title bar. Both
 * inflate overloads funnel into bind, which looks up each id in a fixed order, stops at the first
 * absent view and throws with its resource name. Otherwise bind constructs the binding through the
 * private constructor. Instances only hold references, and getRoot returns the ConstraintLayout at
 * the top.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentImportsTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView link;

    /**
     * A ConstraintLayout nested under the root ConstraintLayout, distinct from the root returned
     * by getRoot.
     */
    @NonNull
    public final ConstraintLayout linkLayout;

    @NonNull
    public final ConstraintLayout localLayout;

    @NonNull
    public final ImageView localVideo;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final TextView tvLinkContent;

    @NonNull
    public final TextView tvLinkTitle;

    @NonNull
    public final TextView tvLocalContent;

    @NonNull
    public final TextView tvLocalTitle;

    /**
     * Typed as plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final ConstraintLayout voiceLayout;

    /**
     * Only bind invokes this, after all eleven lookups succeed, so no public field is null.
     */
    private FragmentImportsTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView link, @NonNull ConstraintLayout linkLayout,
            @NonNull ConstraintLayout localLayout, @NonNull ImageView localVideo,
            @NonNull TitleBar mTitleBar, @NonNull TextView tvLinkContent,
            @NonNull TextView tvLinkTitle, @NonNull TextView tvLocalContent,
            @NonNull TextView tvLocalTitle, @NonNull View viewLine,
            @NonNull ConstraintLayout voiceLayout) {
        this.rootView = rootView;
        this.link = link;
        this.linkLayout = linkLayout;
        this.localLayout = localLayout;
        this.localVideo = localVideo;
        this.mTitleBar = mTitleBar;
        this.tvLinkContent = tvLinkContent;
        this.tvLinkTitle = tvLinkTitle;
        this.tvLocalContent = tvLocalContent;
        this.tvLocalTitle = tvLocalTitle;
        this.viewLine = viewLine;
        this.voiceLayout = voiceLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static FragmentImportsTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImportsTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here; attaching is done by the addView below,
        // which fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_imports_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImportsTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each failed check breaks out with id still set to that lookup; for example, if
        // tvLinkTitle is missing, link through tvLinkContent were found, id equals
        // R.id.tvLinkTitle, and the four later ids are never searched.
        missingId: {
            id = R.id.link;
            ImageView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.linkLayout;
            ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
            if (linkLayout == null) {
                break missingId;
            }

            id = R.id.localLayout;
            ConstraintLayout localLayout = ViewBindings.findChildViewById(rootView, id);
            if (localLayout == null) {
                break missingId;
            }

            id = R.id.localVideo;
            ImageView localVideo = ViewBindings.findChildViewById(rootView, id);
            if (localVideo == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.tvLinkContent;
            TextView tvLinkContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkContent == null) {
                break missingId;
            }

            id = R.id.tvLinkTitle;
            TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkTitle == null) {
                break missingId;
            }

            id = R.id.tvLocalContent;
            TextView tvLocalContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalContent == null) {
                break missingId;
            }

            id = R.id.tvLocalTitle;
            TextView tvLocalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalTitle == null) {
                break missingId;
            }

            // The id is spelled view_line while the field is viewLine, so searching the layout for
            // this view needs the underscored form.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.voice_layout;
            ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; otherwise ClassCastException is
            // thrown even though all lookups passed.
            return new FragmentImportsTextBinding((ConstraintLayout) rootView, link, linkLayout,
                    localLayout, localVideo, mTitleBar, tvLinkContent, tvLinkTitle, tvLocalContent,
                    tvLocalTitle, viewLine, voiceLayout);
        }
        // getResourceName gives the package-qualified name for the message and would itself throw
        // if the id were not found in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
