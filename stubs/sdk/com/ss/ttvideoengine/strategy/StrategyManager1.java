/*
 * Plain stand-in for TTVideoEngine's version 1 strategy (see com/ss/ttvideoengine/TTVideoEngine.java): it keeps the
 * sources, the playing engine and index, the listener and the enable flags; it preloads and pre-renders nothing.
 */
package com.ss.ttvideoengine.strategy;

import android.os.Handler;
import android.os.Looper;

import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory;
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig;
import com.ss.ttvideoengine.strategy.prerender.PreRenderSurfaceHolder;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.superresolution.SRStrategyConfig;

import java.util.ArrayList;
import java.util.List;

public class StrategyManager1 implements IStrategyManager {
    private static final IStrategyManager INSTANCE = new StrategyManager1();

    private final List<StrategySource> sources = new ArrayList<>();
    private Handler handler;
    private EngineStrategyListener listener;
    private TTVideoEngine playEngine;
    private int playIndex = -1;
    private int enabled;

    protected StrategyManager1() {
    }

    public static IStrategyManager instance() {
        return INSTANCE;
    }

    @Override
    public synchronized void setStrategySources(List<StrategySource> sources) {
        this.sources.clear();
        addStrategySources(sources);
    }

    @Override
    public synchronized void addStrategySources(List<StrategySource> sources) {
        if (sources != null) this.sources.addAll(sources);
    }

    @Override
    public synchronized void enable(int value, int mask) {
        enabled = (enabled & ~mask) | (value & mask);
    }

    @Override
    public TTVideoEngine getPreRenderEngine(StrategySource strategySource) {
        return null;
    }

    @Override
    public TTVideoEngine getPreRenderEngine(String vid) {
        return null;
    }

    @Override
    public TTVideoEngine removePreRenderEngine(String vid) {
        return null;
    }

    @Override
    public void controlEngineRelease(boolean releaseImmediately) {
    }

    @Override
    public void enableOptPreRenderOnSourceUpdate(boolean enable) {
    }

    @Override
    public void enableReleasePreRenderEngineInstanceByLRU(boolean enable) {
    }

    @Override
    public void enablePreRenderSurfaceHolder(boolean enable) {
    }

    @Override
    public void setPreRenderSurfaceHolder(String vid, PreRenderSurfaceHolder surfaceHolder) {
    }

    @Override
    public void preloadFirst(boolean force) {
    }

    @Override
    public synchronized void preload(int currentIndex) {
        // Only the index is recorded here; the real manager starts preloading the sources around
        // it.
        playIndex = currentIndex;
    }

    @Override
    public void setPreloadTaskFactory(PreloadTaskFactory preloadTaskFactory) {
    }

    @Override
    public void setCustomPreloadConfig(StrategyPreloadConfig strategyPreloadConfig) {
    }

    @Override
    public synchronized void clearAll() {
        sources.clear();
        playEngine = null;
        playIndex = -1;
    }

    @Override
    public synchronized void enginePlay(TTVideoEngine engine) {
        playEngine = engine;
    }

    @Override
    public void engineRenderStart(TTVideoEngine engine) {
    }

    @Override
    public synchronized TTVideoEngine getPlayEngine() {
        return playEngine;
    }

    @Override
    public synchronized int getPlayIndex() {
        return playIndex;
    }

    @Override
    public synchronized List<StrategySource> getSource() {
        return new ArrayList<>(sources);
    }

    @Override
    public void bufferStart(TTVideoEngine engine, int time, int duration, int bufferingCount) {
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public synchronized void setListener(EngineStrategyListener listener) {
        this.listener = listener;
    }

    @Override
    public void engineCreate(TTVideoEngine engine) {
    }

    @Override
    public void mdlStart(AVMDLDataLoaderConfigure mdlConfigure) {
    }

    @Override
    public void mdlCleanCache() {
    }

    @Override
    public void codecType(TTVideoEngine engine, String codecType) {
    }

    @Override
    public void setVideoInfo(TTVideoEngine engine, VideoInfo videoInfo) {
    }

    @Override
    public void updateSRStrategyConfig(SRStrategyConfig srStrategyConfig) {
    }

    @Override
    public void initGearGlobalConfig() {
    }

    @Override
    public void startSpeedPredictor() {
    }

    @Override
    public void updateSettings() {
    }

    @Override
    public boolean isPreloaded(String vid) {
        return false;
    }

    @Override
    public boolean enableEngineLooper() {
        return false;
    }

    @Override
    public synchronized Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
