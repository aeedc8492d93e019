/* Stand-in for TTVideoEngine's VideoInfo model (see com/ss/ttvideoengine/TTVideoEngine.java): a type only. */
package com.ss.ttvideoengine.model;

public class VideoInfo {
}
