/*
 * Binds the fragment_image_browser layout's title bar, PhotoView and save button to fields. Both
 * inflate methods end in bind, which searches for the three ids in order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentImageBrowserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final CommonShapeButton saveBtn;

    /**
     * Called only from bind once all three views were found, so every field is non-null.
     */
    private FragmentImageBrowserBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBar mTitleBar, @NonNull PhotoView photoView,
            @NonNull CommonShapeButton saveBtn) {
        this.rootView = rootView;
        this.mTitleBar = mTitleBar;
        this.photoView = photoView;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; attachment, if asked for, is done by addView and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_image_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageBrowserBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break leaves the block with id set to the failing lookup; for instance, a missing
        // photoView leaves id at R.id.photoView, and saveBtn is never searched.
        missingId: {
            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            CommonShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException.
            return new FragmentImageBrowserBinding((ConstraintLayout) rootView, mTitleBar, photoView,
                    saveBtn);
        }
        // Builds the message from the package-qualified resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
