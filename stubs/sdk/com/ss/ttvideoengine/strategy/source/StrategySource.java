/* Stand-in for TTVideoEngine's StrategySource (see com/ss/ttvideoengine/TTVideoEngine.java): a source the engine plays. */
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
}
