/*
 * Singleton facade over two strategy implementations for the video engine. The first call to
 * instance() constructs it, and the constructor chooses a version-2 or version-1 delegate once,
 * from the static version set by setVersion and two VOD settings flags. Every other method then
 * forwards its call unchanged to that delegate. setVersion only has an effect if it is called
 * before instance(), because the choice is final once the singleton exists.
 */
package com.ss.ttvideoengine.strategy;

import android.os.Handler;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VodSettings;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.List;

/**
 * StrategyManager 为策略总入口
 * 1、请使用 {@link StrategyManager#instance()} 获取
 * 2、请尽早配置使用何种策略
 */
public class StrategyManager implements IStrategyManager {

    /**
     * Volatile is needed for the double-checked locking in instance(), so other threads never see
     * a partly constructed manager.
     */
    private static volatile StrategyManager sInstance;

    /**
     * This locks on the class monitor, as instance() does, so a version write cannot interleave
     * with construction. It throws only when debug logging is on and the singleton already exists.
     * Otherwise the value is stored, but it no longer changes the delegate that was already
     * chosen.
     */
    public static void setVersion(int version) throws IllegalStateException{
        synchronized (StrategyManager.class) {
            if (sInstance != null) {
                if (TTVideoEngineLog.d()) {
                    throw new IllegalStateException("Please call this method before StrategyManager.instance()!");
                }
            }
            sStrategyVersion = version;
        }
        TTVideoEngineLog.d("StrategyManager", "setVersion " + version);
    }

    /**
     * The default is 0, meaning neither 1 nor 2, so the settings flag decides between the
     * versions.
     */
    private static int sStrategyVersion;

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two threads from both constructing.
     */
    public static StrategyManager instance() {
        if (sInstance == null) {
            synchronized (StrategyManager.class) {
                if (sInstance == null) {
                    sInstance = new StrategyManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * The delegate is fixed for the life of the process, because the singleton is never replaced.
     */
    private final IStrategyManager mInstance;

    private StrategyManager() {
        // Both flags are read only here, at construction, so later settings changes do not switch
        // versions.
        final boolean settingsEnableV2 =  VodSettings.getVodInt("enable_engine_strategy_v2") == 1;
        final boolean settingsForceV1 =  VodSettings.getVodInt("enable_engine_strategy_force_v1") == 1;
        // Explicit version 2 wins, version 1 forbids v2, otherwise settings decide; force_v1 overrides all
        if ((sStrategyVersion == 2 || (sStrategyVersion != 1 && settingsEnableV2))
                && !settingsForceV1) {
            // Example: with version 0, enable_v2=1 and force_v1=0, version 2 is chosen. With
            // version 2 and force_v1=1, version 1 is chosen. With version 1, version 1 is chosen
            // whatever enable_v2 says.
            mInstance = StrategyManager2.instance();
        } else {
            mInstance = StrategyManager1.instance();
        }
        // The log records the delegate's own version next to all three inputs, so the reason for
        // the choice can be traced.
        TTVideoEngineLog.d("StrategyManager", "Version:" + mInstance.version()
                + "[sVersion:" + sStrategyVersion
                + " settingsEnableV2:" + settingsEnableV2 + " settingsForceV1:" + settingsForceV1 + "]");

    }



    /**
     * This and every method below pass their arguments straight to the chosen delegate and return
     * its result, so any behaviour comes from that implementation.
     */
    @Override
    public void setStrategySources(List<StrategySource> sources) {
        mInstance.setStrategySources(sources);
    }

    public void addStrategySources(List<StrategySource> sources) {
        mInstance.addStrategySources(sources);
    }


    public void enable(int value, int mask) {
        mInstance.enable(value, mask);
    }


    /**
     * There are two lookups for a pre-render engine: this one by strategy source, and the next by
     * video id string.
     */
    public TTVideoEngine getPreRenderEngine(StrategySource strategySource) {
        return mInstance.getPreRenderEngine(strategySource);
    }

    public TTVideoEngine getPreRenderEngine(String vid) {
        return mInstance.getPreRenderEngine(vid);
    }

    @Override
    public TTVideoEngine removePreRenderEngine(String vid) {
        return mInstance.removePreRenderEngine(vid);
    }

    /**
     * This is deprecated but still forwarded, so existing callers keep reaching the delegate.
     */
    @Deprecated
    public void controlEngineRelease(boolean releaseImmediately) {
        mInstance.controlEngineRelease(releaseImmediately);
    }

    @Deprecated
    public void enableOptPreRenderOnSourceUpdate(boolean enable) {
        mInstance.enableOptPreRenderOnSourceUpdate(enable);
    }

    public void enableReleasePreRenderEngineInstanceByLRU(boolean enable) {
        mInstance.enableReleasePreRenderEngineInstanceByLRU(enable);
    }

    public void enablePreRenderSurfaceHolder(boolean enable) {
        mInstance.enablePreRenderSurfaceHolder(enable);
    }

    public void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder surfaceHolder) {
        mInstance.setPreRenderSurfaceHolder(vid, surfaceHolder);
    }

    public void preloadFirst(boolean force) {
        mInstance.preloadFirst(force);
    }

    public void preload(int currentIndex) {
        mInstance.preload(currentIndex);
    }

    public void setPreloadTaskFactory(PreloadTaskFactory preloadTaskFactory) {
        mInstance.setPreloadTaskFactory(preloadTaskFactory);
    }

    public void setCustomPreloadConfig(StrategyPreloadConfig strategyPreloadConfig) {
        mInstance.setCustomPreloadConfig(strategyPreloadConfig);
    }

    public void clearAll() {
        mInstance.clearAll();
    }

    public void enginePlay(TTVideoEngine engine) {
        mInstance.enginePlay(engine);
    }

    public void engineRenderStart(TTVideoEngine engine) {
        mInstance.engineRenderStart(engine);
    }

    public TTVideoEngine getPlayEngine() {
        return mInstance.getPlayEngine();
    }

    public int getPlayIndex() {
        return mInstance.getPlayIndex();
    }

    public List<StrategySource> getSource() {
        return mInstance.getSource();
    }

    public void bufferStart(TTVideoEngine engine, int time, int duration, int bufferingCount) {
        mInstance.bufferStart(engine, time, duration, bufferingCount);
    }

    public void onPrepared(TTVideoEngine engine) {
        mInstance.onPrepared(engine);
    }

    /**
     * This reports the version of the delegate actually in use, which can differ from the value
     * passed to setVersion when the force_v1 setting overrides it.
     */
    public int version() {
        return mInstance.version();
    }

    public void setListener(EngineStrategyListener listener) {
        mInstance.setListener(listener);
    }

    public void engineCreate(TTVideoEngine engine) {
        mInstance.engineCreate(engine);
    }

    @Override
    public void mdlStart(AVMDLDataLoaderConfigure mdlConfigure) {
        mInstance.mdlStart(mdlConfigure);
    }

    @Override
    public void mdlCleanCache() {
        mInstance.mdlCleanCache();
    }

    @Override
    public void codecType(TTVideoEngine engine, String codecType) {
        mInstance.codecType(engine, codecType);
    }

    @Override
    public void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo) {
        mInstance.setVideoInfo(engine, videoInfo);
    }

    @Override
    public void updateSRStrategyConfig(SRStrategyConfig srStrategyConfig) {
        mInstance.updateSRStrategyConfig(srStrategyConfig);
    }

    @Override
    public void initGearGlobalConfig() {
        mInstance.initGearGlobalConfig();
    }

    @Override
    public void startSpeedPredictor() {
        mInstance.startSpeedPredictor();
    }

    @Override
    public void updateSettings() {
        mInstance.updateSettings();
    }

    public boolean isPreloaded(String vid) {
        return mInstance.isPreloaded(vid);
    }

    @Override
    public boolean enableEngineLooper() {
        return mInstance.enableEngineLooper();
    }

    /**
     * This exposes the delegate's handler, so callers can post work to the same thread the
     * strategy uses.
     */
    public Handler handler() {
        return mInstance.handler();
    }



}
