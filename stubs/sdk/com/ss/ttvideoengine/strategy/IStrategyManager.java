/*
 * Stand-in for TTVideoEngine's IStrategyManager (see com/ss/ttvideoengine/TTVideoEngine.java): what the in-repo
 * StrategyManager hands on to its version 1 or 2 delegate.
 */
package com.ss.ttvideoengine.strategy;

import android.os.Handler;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

import java.util.List;

public interface IStrategyManager {
    void setStrategySources(List<StrategySource> sources);

    void addStrategySources(List<StrategySource> sources);

    void enable(int value, int mask);

    TTVideoEngine getPreRenderEngine(StrategySource strategySource);

    TTVideoEngine getPreRenderEngine(String vid);

    TTVideoEngine removePreRenderEngine(String vid);

    void controlEngineRelease(boolean releaseImmediately);

    void enableOptPreRenderOnSourceUpdate(boolean enable);

    void enableReleasePreRenderEngineInstanceByLRU(boolean enable);

    void enablePreRenderSurfaceHolder(boolean enable);

    void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder surfaceHolder);

    void preloadFirst(boolean force);

    void preload(int currentIndex);

    void setPreloadTaskFactory(PreloadTaskFactory preloadTaskFactory);

    void setCustomPreloadConfig(StrategyPreloadConfig strategyPreloadConfig);

    void clearAll();

    void enginePlay(TTVideoEngine engine);

    void engineRenderStart(TTVideoEngine engine);

    TTVideoEngine getPlayEngine();

    int getPlayIndex();

    List<StrategySource> getSource();

    void bufferStart(TTVideoEngine engine, int time, int duration, int bufferingCount);

    void onPrepared(TTVideoEngine engine);

    int version();

    void setListener(EngineStrategyListener listener);

    void engineCreate(TTVideoEngine engine);

    void mdlStart(AVMDLDataLoaderConfigure mdlConfigure);

    void mdlCleanCache();

    void codecType(TTVideoEngine engine, String codecType);

    void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo);

    void updateSRStrategyConfig(SRStrategyConfig srStrategyConfig);

    void initGearGlobalConfig();

    void startSpeedPredictor();

    void updateSettings();

    boolean isPreloaded(String vid);

    boolean enableEngineLooper();

    Handler handler();
}
