/* Plain stand-in for Tencent's VasDolly channel reader, which no registry here serves: no channel is written into this APK. */
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
