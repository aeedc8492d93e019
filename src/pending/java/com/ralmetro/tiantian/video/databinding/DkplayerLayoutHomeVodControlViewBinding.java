/*
 * Binds the home video-on-demand control layout with a FrameLayout root. It checks four child
 * views and keeps only the root. The lookups use literal integer ids instead of R.id references,
 * while inflate still uses R.layout. bind returns a binding only when all four views are found,
 * and otherwise throws with the missing view's resource name.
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

public final class DkplayerLayoutHomeVodControlViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public DkplayerLayoutHomeVodControlViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DkplayerLayoutHomeVodControlViewBinding bind(@NonNull View view) {
        // These ids are written as integer literals, so they match the layout only while the build
        // assigns the same values to the same views. If they differ, lookups can fail or find
        // other views.
        int id = 2131230873;
        LinearLayout bottom_container = ViewBindings.findChildViewById(view, id);
        if (bottom_container != null) {
            id = 2131230949;
            TextView curr_time = ViewBindings.findChildViewById(view, id);
            if (curr_time != null) {
                id = 2131231498;
                SeekBar seekBar = ViewBindings.findChildViewById(view, id);
                if (seekBar != null) {
                    id = 2131231632;
                    TextView total_time = ViewBindings.findChildViewById(view, id);
                    if (total_time != null) {
                        // The four found children are checked only. The root must be a
                        // FrameLayout, or this cast throws.
                        return new DkplayerLayoutHomeVodControlViewBinding((FrameLayout) view
                        );
                    }
                }
            }
        }
        // getResourceName turns the literal back into its resource name for the message. If the
        // literal has no resource in this build, the lookup itself throws
        // Resources.NotFoundException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DkplayerLayoutHomeVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // This layout is referenced by its R.layout name, unlike the child ids in bind.
        return bind(inflater.inflate(R.layout.dkplayer_layout_home_vod_control_view, null, false));
    }
}
