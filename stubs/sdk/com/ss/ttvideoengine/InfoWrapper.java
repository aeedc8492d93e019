/* Plain stand-in for TTVideoEngine's InfoWrapper (see TTVideoEngine.java): no host selection, no top hosts, empty ids. */
package com.ss.ttvideoengine;

import org.json.JSONArray;

public class InfoWrapper {
    public static boolean getUseHostSelect() {
        return false;
    }

    public static JSONArray getTopHostArrayV2() {
        return new JSONArray();
    }

    public static String getAppID() {
        return "";
    }

    public static String getDeviceID() {
        return "";
    }
}
