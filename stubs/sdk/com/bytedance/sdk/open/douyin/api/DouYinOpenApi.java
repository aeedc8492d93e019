/*
 * Sign-in and share stand-in for the Douyin OpenSDK (com.bytedance.sdk.open), which only ByteDance's own repository
 * serves. authorize() answers as the Douyin app would: it starts the app's entry activity
 * (<package>.douyinapi.DouYinEntryActivity) with the response in the intent, and handleIntent() hands it to the
 * handler's onResp. The response carries the code set beforehand with setAuthCode, or is a cancel when none was set.
 * share() records the request (getLastShare) and returns true.
 */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinOpenApi {
    private static final String EXTRA_TYPE = "douyin_resp_type";
    private static final String EXTRA_ERROR_CODE = "douyin_resp_error_code";
    private static final String EXTRA_AUTH_CODE = "douyin_resp_auth_code";
    private static final int ERROR_CANCEL = -2;

    private static volatile String authCode;
    private static volatile Share.Request lastShare;

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    /** The auth code the next authorizations complete with; null makes them cancel. */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    /** The last request given to share(), or null. */
    public static Share.Request getLastShare() {
        return lastShare;
    }

    /**
     * The request, its scope included, is never read; the Douyin SDK would open the Douyin app to
     * ask the user, while this starts the app's own entry activity at once.
     */
    public boolean authorize(Authorization.Request request) {
        String code = authCode;
        Intent intent = new Intent()
                .setClassName(activity, activity.getPackageName() + ".douyinapi.DouYinEntryActivity")
                .putExtra(EXTRA_TYPE, new Authorization.Response().getType())
                .putExtra(EXTRA_ERROR_CODE, code != null ? 0 : ERROR_CANCEL)
                .putExtra(EXTRA_AUTH_CODE, code);
        activity.startActivity(intent);
        return true;
    }

    /**
     * Nothing is opened, where the Douyin SDK would hand the media to the Douyin app.
     */
    public boolean share(Share.Request request) {
        lastShare = request;
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, ERROR_CANCEL);
        response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
        handler.onResp(response);
        return true;
    }
}
