/*
 * Binds the fragment_input_code layout's title bar, next button, three text views and a
 * VerifyCodeView to fields. Both inflate methods pass the new tree to bind, which finds the six
 * ids in order and either builds the binding or throws, naming the first id that was absent. The
 * binding holds no state besides these references.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;
import com.ralmetro.tiantian.video.weight.VerifyCodeView;

public final class FragmentInputCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final CommonShapeButton nextBtn;

    @NonNull
    public final TextView tvCodeTitle;

    @NonNull
    public final TextView tvPhoneTip;

    @NonNull
    public final TextView tvTimeCount;

    @NonNull
    public final VerifyCodeView verifyCodeView;

    /**
     * Private and reached only from bind after every lookup succeeds, which keeps all six public
     * fields non-null.
     */
    private FragmentInputCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
            @NonNull TextView tvCodeTitle, @NonNull TextView tvPhoneTip,
            @NonNull TextView tvTimeCount, @NonNull VerifyCodeView verifyCodeView) {
        this.rootView = rootView;
        this.mTitleBar = mTitleBar;
        this.nextBtn = nextBtn;
        this.tvCodeTitle = tvCodeTitle;
        this.tvPhoneTip = tvPhoneTip;
        this.tvTimeCount = tvTimeCount;
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and stays detached until the caller
     * adds it somewhere.
     */
    @NonNull
    public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given, so the parent only shapes layout params;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_input_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break exits with id naming the failed lookup; if tv_phone_tip is missing, the three
        // earlier views were found, id is R.id.tv_phone_tip, and tv_time_count and verifyCodeView
        // are skipped.
        missingId: {
            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.tv_code_title;
            TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_phone_tip;
            TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTip == null) {
                break missingId;
            }

            id = R.id.tv_time_count;
            TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCount == null) {
                break missingId;
            }

            id = R.id.verifyCodeView;
            VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeView == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentInputCodeBinding((ConstraintLayout) rootView, mTitleBar, nextBtn,
                    tvCodeTitle, tvPhoneTip, tvTimeCount, verifyCodeView);
        }
        // The numeric id becomes a package-qualified resource name so the message identifies which
        // layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding is never returned with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
