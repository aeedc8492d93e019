/* Stand-in for the Kuaishou auth SDK's ILoginListener (see KwaiAuthAPI.java). */
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {
    void onSuccess(InternalResponse response);

    void onFailed(String state, int errCode, String errMsg);

    void onCancel();
}
