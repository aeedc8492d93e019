/* Stand-in for TTVideoEngine's EngineStrategyListener (see com/ss/ttvideoengine/TTVideoEngine.java): a type only. */
package com.ss.ttvideoengine.strategy;

public interface EngineStrategyListener {
}
