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
 * Binding for the extract-video screen. Seven of the eight required children are kept; the title
 * bar is checked but has no field.
 */
public final class FragmentExtractVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CommonShapeButton shapeButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final CommonShapeButton firstShapeButton;
    @NonNull
    public final CommonShapeButton secondShapeButton;
    @NonNull
    public final TextView textView;

    /**
     * Three parameters share the type CommonShapeButton. The argument order in bind is what
     * decides which button lands in which field.
     */
    public FragmentExtractVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CommonShapeButton shapeButton, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull VideoView videoView, @NonNull CommonShapeButton firstShapeButton, @NonNull CommonShapeButton secondShapeButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.shapeButton = shapeButton;
        this.editText = editText;
        this.imageView = imageView;
        this.videoView = videoView;
        this.firstShapeButton = firstShapeButton;
        this.secondShapeButton = secondShapeButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentExtractVideoBinding bind(@NonNull View view) {
        // id is replaced before every lookup. When a lookup returns null, id is left pointing at
        // the child that was missing.
        int id = 2131230980;
        CommonShapeButton btn_submit = ViewBindings.findChildViewById(view, id);
        if (btn_submit != null) {
            id = 2131230994;
            EditText edt_address = ViewBindings.findChildViewById(view, id);
            if (edt_address != null) {
                id = 2131231148;
                ImageView img_play = ViewBindings.findChildViewById(view, id);
                if (img_play != null) {
                    // The title bar must exist for binding to succeed even though it is not passed
                    // to the constructor.
                    id = 2131231229;
                    TitleBar title_bar = ViewBindings.findChildViewById(view, id);
                    if (title_bar != null) {
                        id = 2131231230;
                        // This VideoView is the xyz.doikki player type imported above, not the
                        // android.widget class.
                        VideoView video_player = ViewBindings.findChildViewById(view, id);
                        if (video_player != null) {
                            id = 2131231351;
                            CommonShapeButton view_height = ViewBindings.findChildViewById(view, id);
                            if (view_height != null) {
                                id = 2131231386;
                                CommonShapeButton view_width = ViewBindings.findChildViewById(view, id);
                                if (view_width != null) {
                                    id = 2131231901;
                                    TextView view_width_line = ViewBindings.findChildViewById(view, id);
                                    if (view_width_line != null) {
                                        // Mapping: btn_submit to shapeButton, edt_address to
                                        // editText, img_play to imageView, video_player to
                                        // videoView, view_height to firstShapeButton, view_width
                                        // to secondShapeButton, view_width_line to textView.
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
        // Only hit when a required child was null. The message carries that child's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentExtractVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The caller must attach the root.
        return bind(inflater.inflate(R.layout.fragment_extract_video, null, false));
    }
}
