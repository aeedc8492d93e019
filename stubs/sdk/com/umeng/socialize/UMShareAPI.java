/*
 * Sign-in stand-in for UMeng share's UMShareAPI (com.umeng.umsdk:share-core has no versions served). getPlatformInfo
 * completes on the main looper through onComplete with a copy of the profile set beforehand with setProfile (keys such
 * as openid, unionid, name, iconurl, gender, province, city, accesstoken), or through onCancel when none was set;
 * isInstall answers whether a profile was set.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile Map<String, String> profile;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The profile the next sign-ins complete with (a copy is kept); null makes them cancel and isInstall false. */
    public static void setProfile(Map<String, String> userProfile) {
        profile = userProfile == null ? null : new HashMap<>(userProfile);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return profile != null;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = profile;
        handler.post(() -> {
            listener.onStart(platform);
            if (data != null) listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(data));
            else listener.onCancel(platform, ACTION_GET_PROFILE);
        });
    }
}
