/*
 * Builds the request URL for a Widevine DRM license API from an authorization string. Callers
 * construct it with the authorization, optionally set a key ID and extra query parameters, then
 * call getAPIString. That method picks a host, joins it with the authorization, and appends
 * device, app and key parameters. With an empty authorization no URL is built and null is
 * returned.
 */
package com.ss.ttvideoengine.fetcher;

import android.os.Build;
import android.text.TextUtils;

import com.ss.ttvideoengine.AppInfo;
import com.ss.ttvideoengine.InfoWrapper;
import com.ss.ttvideoengine.net.ChannelSelect;
import com.ss.ttvideoengine.utils.TTHelper;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class FetcherDrmLicenseApiHelper {

    private static final String TAG = "FetcherDrmLicenseApiHelper";

    private String mAuthorization;

    private String mKid;

    /**
     * Copy of the caller's extra query parameters; addParam adds its fixed entries into this same
     * map.
     */
    private HashMap<String, String> mParams;

    private final int mApiVersion = 4;

    public FetcherDrmLicenseApiHelper(String authorization) {
        mAuthorization = authorization;
        TTVideoEngineLog.d(TAG, "new FetcherDrmLicenseApiHelper authorization " + mAuthorization);
    }

    public void setKid(String kid) {
        mKid = kid;
    }

    /**
     * A null or empty map keeps any earlier parameters instead of clearing them.
     */
    public void setParams(Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            mParams = new HashMap<>();
            mParams.putAll(params);
        }
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    public String getAPIString() {
        if (TextUtils.isEmpty(mAuthorization)) {
            TTVideoEngineLog.d(TAG, "getAPIString null");
            return null;
        }
        String urlString = addHostToUrl();
        urlString = addParam(urlString, mKid);

        TTVideoEngineLog.d(TAG, "getAPIString " + urlString);
        return urlString;
    }

    private String addHostToUrl() {
        String host = getHost();
        TTVideoEngineLog.d(TAG, "getHost " + host);
        if (TextUtils.isEmpty(host)) {
            return mAuthorization;
        }

        String url = null;
        if (mAuthorization.startsWith("http")) {
            url = TTHelper.replaceHostInURL(mAuthorization, host);
            if (TextUtils.isEmpty(url)) {
                url = mAuthorization;
            }
        } else {
            StringBuilder builder = new StringBuilder();
            if (host.startsWith("http")) {
                builder.append(host).append("?").append(mAuthorization);
                url = builder.toString();
            } else {
                builder.append("https://").append(host).append("?").append(mAuthorization);
                url = builder.toString();
            }
        }
        return url;
    }

    /**
     * Tries sources in order: the configured open API host, then the next host chosen by
     * ChannelSelect when host selection is on, then the first entry of the top host array if it is
     * a string, then the default host.
     */
    private String getHost() {
        String host = AppInfo.mOpenApiHostName;
        if (!TextUtils.isEmpty(host)) {
            return host;
        }

        if (InfoWrapper.getUseHostSelect()) {
            // host list type 4 is used for the DRM license API
            ChannelSelect.getInstance().setHostList(4, InfoWrapper.getTopHostArrayV2());
            host = ChannelSelect.getInstance().selectNext(4, null);
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
        }

        JSONArray hostArray = InfoWrapper.getTopHostArrayV2();
        if (!TTHelper.isEmpty(hostArray)) {
            Object hostObject = hostArray.opt(0);
            if (hostObject instanceof String) {
                return (String) hostObject;
            }
        }

        host = AppInfo.getDefaultVodTopHostV2();
        return host;
    }

    private String addParam(String url, String kid) {
        Map<String, String> params;
        if (mParams != null && !mParams.isEmpty()) {
            params = mParams;
        } else {
            params = new HashMap<>();
        }

        // These fixed entries are put after the caller's, so they overwrite any caller value under
        // the same key.
        params.put("device_type", Build.MODEL);
        params.put("device_platform", "android");
        params.put("aid", InfoWrapper.getAppID());
        params.put("Kid", kid);
        params.put("ThirdPartyDrmType", "widevine");
        String deviceId = InfoWrapper.getDeviceID();
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("device_id", deviceId);
        }
        if (!TextUtils.isEmpty(AppInfo.mAppVersion)) {
            params.put("version_code", AppInfo.mAppVersion);
        }

        StringBuilder builder = new StringBuilder(url);
        // Each pair is appended as "&key=value" with only the value URL-encoded. HashMap iteration
        // gives no fixed parameter order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(
                    String.format("&%s=%s", entry.getKey(), URLEncoder.encode(entry.getValue())));
        }
        return builder.toString();
    }

    public int getApiVersion() {
        return mApiVersion;
    }
}
