/*
 * Binds the video-on-demand control layout, whose root is a FrameLayout. It confirms that four
 * child views exist under that root, but it keeps only the root. inflate builds the layout with no
 * parent and hands it to bind. bind either returns a binding or throws an exception naming the
 * first child it could not find.
 */
package com.ralmetro.tiantian.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.tiantian.video.R;

public final class DkplayerLayoutVodControlViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public DkplayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DkplayerLayoutVodControlViewBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress. When a check fails, the code falls
        // through to the error path, and id still names the view that was missing.
        int id = R.id.bottom_container;
        LinearLayout bottom_container = ViewBindings.findChildViewById(view, id);
        if (bottom_container != null) {
            id = R.id.curr_time;
            TextView curr_time = ViewBindings.findChildViewById(view, id);
            if (curr_time != null) {
                id = R.id.seekBar;
                SeekBar seekBar = ViewBindings.findChildViewById(view, id);
                if (seekBar != null) {
                    id = R.id.total_time;
                    TextView total_time = ViewBindings.findChildViewById(view, id);
                    if (total_time != null) {
                        // The container, both time labels and the seek bar are checked for
                        // presence only and then dropped. If the root is not a FrameLayout, this
                        // cast throws ClassCastException.
                        return new DkplayerLayoutVodControlViewBinding((FrameLayout) view
                        );
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form. For example, if the seek
        // bar is absent, the message ends with the id/seekBar entry name, not a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DkplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and the layout_
        // attributes on the root element get no parent to apply to.
        return bind(inflater.inflate(R.layout.dkplayer_layout_vod_control_view, null, false));
    }
}
