/* Stand-in for the Douyin OpenSDK's MediaContent (see com/bytedance/sdk/open/douyin/api/DouYinOpenApi.java). */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public VideoObject mMediaObject;
}
