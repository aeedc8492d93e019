/* Stand-in for UMeng share's UMImage (see com/umeng/socialize/ShareAction.java): an image given by resource id or url. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;
    private final String url;

    /**
     * This stub ignores the context argument in both constructors.
     */
    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }

    /** The drawable resource id, 0 for an image given by url. */
    public int getResId() {
        return resId;
    }

    /** The image url, null for an image given by resource id. */
    public String getUrl() {
        return url;
    }
}
