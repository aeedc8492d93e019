/*
 * Binds the link-video screen, checking seven child views under a ConstraintLayout root. bind
 * performs the same ordered checks as the extract-video binding, without the title bar. It still
 * keeps only the root, so callers reach the child views through getRoot(). inflate creates the
 * layout with no parent and then calls bind.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The only field is the root. None of the views that bind checks are exposed as fields.
 */
public final class FragmentLinkVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentLinkVideoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLinkVideoBinding bind(@NonNull View view) {
        // The order runs downloadBtn, edContent, ivPlay, mVideoView, nextBtn, pasteBtn, tvTip. The
        // first missing view in this sequence is the one reported.
        int id = R.id.downloadBtn;
        CommonShapeButton btn_submit = ViewBindings.findChildViewById(view, id);
        if (btn_submit != null) {
            id = R.id.edContent;
            EditText edt_address = ViewBindings.findChildViewById(view, id);
            if (edt_address != null) {
                id = R.id.ivPlay;
                ImageView img_play = ViewBindings.findChildViewById(view, id);
                if (img_play != null) {
                    id = R.id.mVideoView;
                    VideoView video_player = ViewBindings.findChildViewById(view, id);
                    if (video_player != null) {
                        id = R.id.nextBtn;
                        CommonShapeButton view_height = ViewBindings.findChildViewById(view, id);
                        if (view_height != null) {
                            id = R.id.pasteBtn;
                            CommonShapeButton view_width = ViewBindings.findChildViewById(view, id);
                            if (view_width != null) {
                                id = R.id.tvTip;
                                TextView view_width_line = ViewBindings.findChildViewById(view, id);
                                if (view_width_line != null) {
                                    // All seven found views are discarded at this point. Only the
                                    // root, cast to ConstraintLayout, is wrapped, and the cast
                                    // throws if the root has another type.
                                    return new FragmentLinkVideoBinding((ConstraintLayout) view
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with ivPlay absent but the two views before it present, id equals
        // R.id.ivPlay here and the message names that entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLinkVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the view that comes back belongs to no
        // container yet.
        return bind(inflater.inflate(R.layout.fragment_link_video, null, false));
    }
}
