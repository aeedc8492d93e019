/*
 * Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos), served only by JitPack: a small working replacement
 * whose album is the system picker. start() adds a headless AlbumFragment that sends ACTION_GET_CONTENT (image/*, or
 * video/* after filter("video"); EXTRA_ALLOW_MULTIPLE when more than one may be picked), copies each picked file into
 * the cache dir and answers with the photos selected before followed by the new ones (the newest count kept); no pick
 * calls onCancel().
 */
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class EasyPhotos {

    /** The camera, the size option and the engine go unused: the system picker shows the pictures. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment);
    }

    public static class AlbumBuilder {
        private final Fragment fragment;
        private final ArrayList<Photo> selected = new ArrayList<>();
        private int count = 1;
        private String type = "image/*";

        AlbumBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Only the camera would use it, and the system picker offers none. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
            selected.clear();
            if (photos != null) selected.addAll(photos);
            return this;
        }

        /** Only the video type is told apart: it makes the picker offer videos instead of pictures. */
        public AlbumBuilder filter(String... types) {
            type = java.util.Arrays.asList(types).contains("video") ? "video/*" : "image/*";
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = Math.max(1, count);
            return this;
        }

        public void start(SelectCallback callback) {
            AlbumFragment album = new AlbumFragment();
            album.selected = new ArrayList<>(selected);
            album.count = count;
            album.type = type;
            album.callback = callback;
            fragment.getChildFragmentManager().beginTransaction().add(album, AlbumFragment.TAG).commitAllowingStateLoss();
        }
    }
}
