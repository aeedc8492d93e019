/* Stand-in for TTVideoEngine's SRStrategyConfig (see com/ss/ttvideoengine/TTVideoEngine.java): a type only. */
package com.ss.ttvideoengine.superresolution;

public class SRStrategyConfig {
}
