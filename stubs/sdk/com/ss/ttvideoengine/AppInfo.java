/* Plain stand-in for TTVideoEngine's AppInfo (see TTVideoEngine.java): hosts and version as the app sets them; no default host. */
package com.ss.ttvideoengine;

public class AppInfo {
    public static String mOpenApiHostName;
    public static String mAppVersion;

    public static String getDefaultVodTopHostV2() {
        return null;
    }
}
