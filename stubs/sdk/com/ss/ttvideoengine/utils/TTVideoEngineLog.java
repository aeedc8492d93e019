/* Plain stand-in for TTVideoEngine's log (see com/ss/ttvideoengine/TTVideoEngine.java): debug mode is off, lines go to Logcat. */
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {
    public static boolean d() {
        return false;
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
