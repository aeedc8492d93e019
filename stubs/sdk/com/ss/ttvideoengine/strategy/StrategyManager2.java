/* Plain stand-in for TTVideoEngine's version 2 strategy (see StrategyManager1.java): the same store, version 2. */
package com.ss.ttvideoengine.strategy;

public class StrategyManager2 extends StrategyManager1 {
    private static final IStrategyManager INSTANCE = new StrategyManager2();

    public static IStrategyManager instance() {
        return INSTANCE;
    }

    @Override
    public int version() {
        return 2;
    }
}
