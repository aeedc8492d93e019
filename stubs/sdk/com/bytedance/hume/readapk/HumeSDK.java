/* Plain stand-in for ByteDance's HumeSDK channel reader, which no registry here serves: no channel is written into this APK. */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
