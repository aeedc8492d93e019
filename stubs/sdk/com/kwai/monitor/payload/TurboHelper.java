/* Plain stand-in for Kuaishou's Turbo channel reader (com.kwai.monitor.payload), not served: no channel is written into this APK. */
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {
    public static String getChannel(Context context) {
        return null;
    }
}
