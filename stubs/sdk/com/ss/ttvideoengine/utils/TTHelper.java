/* Plain stand-in for TTVideoEngine's TTHelper (see com/ss/ttvideoengine/TTVideoEngine.java). */
package com.ss.ttvideoengine.utils;

import android.text.TextUtils;

import org.json.JSONArray;

public class TTHelper {
    /** The url with its host (and port) replaced by host; null when either is missing. */
    public static String replaceHostInURL(String url, String host) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host)) return null;
        int start = url.indexOf("://");
        if (start < 0) return null;
        start += 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) end++;
        return url.substring(0, start) + host + url.substring(end);
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }
}
