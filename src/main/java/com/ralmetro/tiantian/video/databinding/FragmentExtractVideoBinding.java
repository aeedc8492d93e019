/*
 * Binds the extract-video screen to its views, with a ConstraintLayout at the root. bind searches
 * under the root for eight ids in a fixed order and stops at the first one it cannot find. It
 * keeps seven views in final fields, and the title bar is checked but not stored. inflate creates
 * the layout detached from any parent and passes it straight to bind. That makes bind the single
 * place where the required views are enforced.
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

import com.example.base.widget.TitleBar;
import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Each field is assigned once in the constructor and never changes. Because bind builds an
 * instance only after every lookup succeeds, every field it supplies is non-null.
 */
public final class FragmentExtractVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CommonShapeButton downloadBtn;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final VideoView mVideoView;
    @NonNull
    public final CommonShapeButton nextBtn;
    @NonNull
    public final CommonShapeButton pasteBtn;
    @NonNull
    public final TextView tvTip;

    public FragmentExtractVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CommonShapeButton downloadBtn, @NonNull EditText edContent, @NonNull ImageView ivPlay, @NonNull VideoView mVideoView, @NonNull CommonShapeButton nextBtn, @NonNull CommonShapeButton pasteBtn, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.downloadBtn = downloadBtn;
        this.edContent = edContent;
        this.ivPlay = ivPlay;
        this.mVideoView = mVideoView;
        this.nextBtn = nextBtn;
        this.pasteBtn = pasteBtn;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentExtractVideoBinding bind(@NonNull View view) {
        // Lookups run downloadBtn, edContent, ivPlay, mTitleBar, mVideoView, nextBtn, pasteBtn,
        // tvTip. That order decides which missing view the exception reports when several are
        // absent.
        int id = R.id.downloadBtn;
        CommonShapeButton btn_submit = ViewBindings.findChildViewById(view, id);
        if (btn_submit != null) {
            id = R.id.edContent;
            EditText edt_address = ViewBindings.findChildViewById(view, id);
            if (edt_address != null) {
                id = R.id.ivPlay;
                ImageView img_play = ViewBindings.findChildViewById(view, id);
                if (img_play != null) {
                    // The TitleBar must be present for bind to succeed, but no field keeps it, so
                    // callers that need it have to find it again from the root.
                    id = R.id.mTitleBar;
                    TitleBar title_bar = ViewBindings.findChildViewById(view, id);
                    if (title_bar != null) {
                        id = R.id.mVideoView;
                        // This is the VideoView from the xyz.doikki player library, not
                        // android.widget.VideoView. The field type matches it.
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
                                        // Mapping: btn_submit to downloadBtn, edt_address to
                                        // edContent, img_play to ivPlay, video_player to
                                        // mVideoView, view_height to nextBtn, view_width
                                        // to pasteBtn, view_width_line to tvTip.
                                        return new FragmentExtractVideoBinding((ConstraintLayout) view, btn_submit, edt_address, img_play, video_player, view_height, view_width, view_width_line
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only through a failed null check, so id names the first missing
        // view. For example, if edContent is absent, the message ends in the id/edContent entry
        // name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentExtractVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent. A caller that wants the layout inside a container must add
        // getRoot() to that container itself.
        return bind(inflater.inflate(R.layout.fragment_extract_video, null, false));
    }
}
