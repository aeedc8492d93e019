/*
 * Plain stand-in for Volcengine VOD's player (com.ss.ttvideoengine.TTVideoEngine), which only ByteDance's own
 * repository serves. It renders nothing: it keeps its state (url of the strategy source, looping, surface,
 * display view, options, playing/paused, current time) and fires its callbacks on the main looper.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;

import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.io.File;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    private static final long TIME_UPDATE_INTERVAL_MS = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseIntArray intOptions = new SparseIntArray();
    private final Runnable timeUpdate = this::onTimeUpdate;
    private VideoEngineCallback videoEngineCallback;
    private String url;
    private boolean looping;
    private Surface surface;
    private View displayView;
    private int displayMode;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int position;
    private long positionTakenAt;
    private int duration = -1;
    private boolean released;

    public TTVideoEngine(Context context, int type) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setStrategySource(StrategySource source) {
        url = source instanceof DirectUrlSource && !((DirectUrlSource) source).getItems().isEmpty()
                ? ((DirectUrlSource) source).getItems().get(0).getUrl() : null;
        duration = -1;
        position = 0;
        positionTakenAt = SystemClock.uptimeMillis();
    }

    public void play() {
        if (released || playbackState == PLAYBACK_STATE_PLAYING) return;
        if (!isPlayable()) {
            changeState(PLAYBACK_STATE_ERROR);
            return;
        }
        if (getDuration() > 0 && position >= duration) position = 0;
        positionTakenAt = SystemClock.uptimeMillis();
        changeState(PLAYBACK_STATE_PLAYING);
        handler.removeCallbacks(timeUpdate);
        handler.postDelayed(timeUpdate, TIME_UPDATE_INTERVAL_MS);
    }

    public void pause() {
        if (released || playbackState != PLAYBACK_STATE_PLAYING) return;
        position = currentTime();
        handler.removeCallbacks(timeUpdate);
        changeState(PLAYBACK_STATE_PAUSED);
    }

    /**
     * Release happens at once on the calling thread in this stub, and later callbacks are dropped;
     * the real engine releases its player asynchronously, as the name says.
     */
    public void releaseAsync() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        playbackState = PLAYBACK_STATE_STOPPED;
        surface = null;
        displayView = null;
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        if (released) return;
        boolean success = url != null;
        if (success) {
            int length = getDuration();
            position = Math.max(0, length > 0 ? Math.min(msec, length) : msec);
            positionTakenAt = SystemClock.uptimeMillis();
        }
        handler.post(() -> {
            if (!released && listener != null) listener.onCompletion(success);
        });
    }

    /** Length of a local file source in ms, read once with MediaMetadataRetriever; 0 for other sources. */
    public int getDuration() {
        // For a network url this stub reports 0, so seeks are not clamped and playback never
        // reaches an end, while the real engine reports the stream's length once it is prepared.
        if (duration < 0) duration = readDuration();
        return duration;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDisplayMode(View view, int mode) {
        displayView = view;
        displayMode = mode;
    }

    /**
     * Options are kept but nothing here reads them, so none changes playback, unlike the real
     * engine, which applies them to its player.
     */
    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public VideoEngineCallback getVideoEngineCallback() {
        return videoEngineCallback;
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        videoEngineCallback = callback;
    }

    private void changeState(int state) {
        playbackState = state;
        handler.post(() -> {
            if (!released && videoEngineCallback != null) videoEngineCallback.onPlaybackStateChanged(this, state);
        });
    }

    private int currentTime() {
        if (playbackState != PLAYBACK_STATE_PLAYING) return position;
        return position + (int) (SystemClock.uptimeMillis() - positionTakenAt);
    }

    private void onTimeUpdate() {
        if (released || playbackState != PLAYBACK_STATE_PLAYING) return;
        int time = currentTime();
        int length = getDuration();
        boolean ended = false;
        if (length > 0 && time >= length) {
            if (looping) {
                time %= length;
                position = time;
                positionTakenAt = SystemClock.uptimeMillis();
            } else {
                time = length;
                position = length;
                ended = true;
            }
        }
        if (videoEngineCallback != null) videoEngineCallback.onCurrentPlaybackTimeUpdate(this, time);
        if (ended) changeState(PLAYBACK_STATE_STOPPED);
        else handler.postDelayed(timeUpdate, TIME_UPDATE_INTERVAL_MS);
    }

    private boolean isPlayable() {
        if (TextUtils.isEmpty(url)) return false;
        File file = localFile();
        return file == null || file.isFile();
    }

    private File localFile() {
        if (url.startsWith("/")) return new File(url);
        if (url.startsWith("file:")) return new File(Uri.parse(url).getPath());
        return null;
    }

    private int readDuration() {
        if (TextUtils.isEmpty(url)) return 0;
        File file = localFile();
        boolean content = url.startsWith("content:");
        if ((file == null || !file.isFile()) && !content) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (content) retriever.setDataSource(context, Uri.parse(url));
            else retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
