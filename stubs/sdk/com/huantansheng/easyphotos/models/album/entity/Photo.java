/* Stand-in for EasyPhotos' Photo (see ../../../EasyPhotos.java): a picked picture, copied to a local file at path. */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;

    public Photo(String name, Uri uri, String path) {
        this.name = name;
        this.uri = uri;
        this.path = path;
    }
}
