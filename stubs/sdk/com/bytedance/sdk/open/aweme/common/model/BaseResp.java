/* Stand-in for the Douyin OpenSDK's BaseResp (see com/bytedance/sdk/open/douyin/api/DouYinOpenApi.java): 0 is success. */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
