/* Stand-in for the Douyin OpenSDK's Share (see com/bytedance/sdk/open/douyin/api/DouYinOpenApi.java). */
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;

public class Share {
    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
    }
}
