/*
 * Sign-in stand-in for the Kuaishou auth SDK (com.kwai.auth, JitPack's kwai-opensdk-withauth), which no registry here
 * serves. sendRequest completes on the main looper through ILoginListener.onSuccess with the code set beforehand with
 * setAuthCode, or through onCancel when none was set.
 */
package com.kwai.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public class KwaiAuthAPI {
    private static final KwaiAuthAPI INSTANCE = new KwaiAuthAPI();
    private static volatile String authCode;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static KwaiAuthAPI getInstance() {
        return INSTANCE;
    }

    /** The code the next sign-ins complete with; null makes them cancel. */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    public boolean sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        String code = authCode;
        handler.post(() -> {
            if (code != null) listener.onSuccess(new InternalResponse(code));
            else listener.onCancel();
        });
        return true;
    }
}
