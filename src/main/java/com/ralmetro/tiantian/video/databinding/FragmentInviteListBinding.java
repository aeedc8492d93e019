/*
 * Binds the fragment_invite_list layout, whose root is a LinearLayout, to a title bar field and a
 * text view field. Both inflate methods end in bind, which finds mTitleBar then tv_select and
 * throws with the resource name of the first one missing.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;

public final class FragmentInviteListBinding implements ViewBinding {
    /**
     * Root typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here;
     * getRoot returns that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final TextView tvSelect;

    private FragmentInviteListBinding(@NonNull LinearLayout rootView, @NonNull TitleBar mTitleBar,
            @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.mTitleBar = mTitleBar;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_invite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break leaves id on the failed lookup; if mTitleBar is absent, id is R.id.mTitleBar and
        // tv_select is not searched.
        missingId: {
            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new FragmentInviteListBinding((LinearLayout) rootView, mTitleBar, tvSelect);
        }
        // Package-qualified name of the missing id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
