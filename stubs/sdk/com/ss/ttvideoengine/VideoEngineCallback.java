/* Stand-in for TTVideoEngine's VideoEngineCallback (see TTVideoEngine.java): every method has an empty default. */
package com.ss.ttvideoengine;

public interface VideoEngineCallback {
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {
    }
}
