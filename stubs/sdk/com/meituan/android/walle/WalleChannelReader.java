/* Plain stand-in for Meituan's Walle channel reader, which no registry here serves: no channel is written into this APK. */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
