/* Stand-in for TTVideoEngine's StrategyPreloadConfig (see com/ss/ttvideoengine/TTVideoEngine.java): a type only. */
package com.ss.ttvideoengine.strategy.preload;

public class StrategyPreloadConfig {
}
