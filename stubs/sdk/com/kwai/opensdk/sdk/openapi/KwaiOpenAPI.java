/*
 * Stand-in for the Kuaishou open SDK's KwaiOpenAPI (see com/kwai/auth/KwaiAuthAPI.java): sendReq records the share
 * request (getLastRequest) and returns true, as handing it to the Kuaishou app would.
 */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit;

import java.util.UUID;

public class KwaiOpenAPI implements IKwaiOpenAPI {
    private static volatile SingleVideoEdit.Req lastRequest;
    private final String sessionId = UUID.randomUUID().toString();

    public KwaiOpenAPI(Context context) {
    }

    /** The last request given to sendReq, or null. */
    public static SingleVideoEdit.Req getLastRequest() {
        return lastRequest;
    }

    @Override
    public String getOpenAPISessionId() {
        return sessionId;
    }

    @Override
    public boolean sendReq(SingleVideoEdit.Req req, Activity activity) {
        lastRequest = req;
        return true;
    }
}
