/* Stand-in for the Douyin OpenSDK's BaseReq (see com/bytedance/sdk/open/douyin/api/DouYinOpenApi.java). */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
