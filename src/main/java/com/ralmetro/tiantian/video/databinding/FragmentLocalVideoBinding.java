/*
 * Binds the local-video screen under a ConstraintLayout root. bind checks eight ids and keeps four
 * of the views, plus the root, as fields. Two different VideoView classes appear here: the stored
 * field uses android.widget.VideoView, while the preview_player check uses the xyz.doikki player
 * class. inflate builds the layout with no parent and delegates to bind, which throws on the first
 * id it cannot find.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;
import com.ralmetro.tiantian.video.weight.CommonShapeButton;

public final class FragmentLocalVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CommonShapeButton clearBtn;
    /**
     * This field is android.widget.VideoView from the platform. The player-library VideoView that
     * bind also checks is not stored.
     */
    @NonNull
    public final VideoView mVideoView;
    @NonNull
    public final CommonShapeButton nextBtn;
    @NonNull
    public final TextView tvAddVideo;

    public FragmentLocalVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CommonShapeButton clearBtn, @NonNull VideoView mVideoView, @NonNull CommonShapeButton nextBtn, @NonNull TextView tvAddVideo) {
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.mVideoView = mVideoView;
        this.nextBtn = nextBtn;
        this.tvAddVideo = tvAddVideo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLocalVideoBinding bind(@NonNull View view) {
        // The checks run clearBtn, downloadBtn, ivPlay, mVideoView, preview_player, nextBtn,
        // view_title, tvAddVideo. Lookups stop at the first null.
        int id = R.id.clearBtn;
        CommonShapeButton btn_close = ViewBindings.findChildViewById(view, id);
        if (btn_close != null) {
            id = R.id.downloadBtn;
            CommonShapeButton btn_save = ViewBindings.findChildViewById(view, id);
            if (btn_save != null) {
                id = R.id.ivPlay;
                ImageView img_play = ViewBindings.findChildViewById(view, id);
                if (img_play != null) {
                    id = R.id.mVideoView;
                    // findChildViewById infers its return type from this variable. If the view
                    // under this id were of another class, the assignment would throw
                    // ClassCastException rather than return null.
                    VideoView img_view = ViewBindings.findChildViewById(view, id);
                    if (img_view != null) {
                        // The fully qualified name avoids a clash with the imported
                        // android.widget.VideoView.
                        id = R.id.preview_player;
                        xyz.doikki.videoplayer.player.VideoView preview_player = ViewBindings.findChildViewById(view, id);
                        if (preview_player != null) {
                            id = R.id.nextBtn;
                            CommonShapeButton view_height = ViewBindings.findChildViewById(view, id);
                            if (view_height != null) {
                                id = R.id.view_title;
                                ConstraintLayout view_title = ViewBindings.findChildViewById(view, id);
                                if (view_title != null) {
                                    id = R.id.tvAddVideo;
                                    TextView view_width = ViewBindings.findChildViewById(view, id);
                                    if (view_width != null) {
                                        // Mapping: btn_close to clearBtn, img_view to
                                        // mVideoView, view_height to nextBtn, view_width
                                        // to tvAddVideo. btn_save, img_play, preview_player and
                                        // view_title are checked only.
                                        return new FragmentLocalVideoBinding((ConstraintLayout) view, btn_close, img_view, view_height, view_width
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed presence check brings control here. For example, if view_title is missing,
        // the message ends with the id/view_title entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached, and adding it to a container is the
        // caller's job.
        return bind(inflater.inflate(R.layout.fragment_local_video, null, false));
    }
}
