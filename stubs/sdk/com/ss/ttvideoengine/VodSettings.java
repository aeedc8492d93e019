/* Plain stand-in for TTVideoEngine's VodSettings (see TTVideoEngine.java): no settings are served, every value is 0. */
package com.ss.ttvideoengine;

public class VodSettings {
    public static int getVodInt(String key) {
        return 0;
    }
}
