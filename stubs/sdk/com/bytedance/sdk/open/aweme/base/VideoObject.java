/* Stand-in for the Douyin OpenSDK's VideoObject (see com/bytedance/sdk/open/douyin/api/DouYinOpenApi.java). */
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject {
    public ArrayList<String> mVideoPaths;
}
