/* Stand-in for UMeng share's UMShareConfig (see UMShareAPI.java). */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        // The flag is stored but never read in this stub.
        needAuthOnGetUserInfo = need;
        return this;
    }
}
