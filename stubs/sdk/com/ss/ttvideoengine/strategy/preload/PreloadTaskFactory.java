/* Stand-in for TTVideoEngine's PreloadTaskFactory (see com/ss/ttvideoengine/TTVideoEngine.java): a type only. */
package com.ss.ttvideoengine.strategy.preload;

public interface PreloadTaskFactory {
}
