/* Stand-in for Volcengine's media loader config (com.ss.mediakit, see com/ss/ttvideoengine/TTVideoEngine.java): a type only. */
package com.ss.mediakit.medialoader;

public class AVMDLDataLoaderConfigure {
}
