/* Stand-in for TTVideoEngine's SeekCompletionListener (see TTVideoEngine.java). */
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
