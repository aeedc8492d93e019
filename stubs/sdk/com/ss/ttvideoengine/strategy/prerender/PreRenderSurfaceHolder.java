/* Stand-in for TTVideoEngine's PreRenderSurfaceHolder (see com/ss/ttvideoengine/TTVideoEngine.java): a type only. */
package com.ss.ttvideoengine.strategy.prerender;

public class PreRenderSurfaceHolder {
}
