// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bokecc.sdk.mobile.exception.ErrorCode;

import java.io.File;
import java.io.IOException;

/**
 * The SDK's media player. This stand-in is a plain device model: it decodes and renders nothing,
 * it keeps the player's state (source, definition, prepared / started / paused / stopped) and a
 * play position that advances with the clock while started. Callbacks arrive on the main thread.
 */
public class DWMediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(DWMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(DWMediaPlayer player, int what, int extra);
    }

    static final int IDLE = 0;
    static final int INITIALIZED = 1;
    static final int PREPARING = 2;
    static final int PREPARED = 3;
    static final int STARTED = 4;
    static final int PAUSED = 5;
    static final int STOPPED = 6;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = IDLE;
    private String videoId;
    private String dataSource;
    private int definition;
    private long basePosition;
    private long startedAt;
    private int generation;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Online source: the video id of the CC account (user id and key are the account's). */
    public synchronized void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        this.videoId = videoId;
        this.dataSource = null;
        state = INITIALIZED;
    }

    /** Local source: a file path. */
    public synchronized void setDataSource(String path) throws IOException {
        if (path == null) {
            throw new IOException("no data source");
        }
        this.dataSource = path;
        this.videoId = null;
        state = INITIALIZED;
    }

    /** Picks a definition of the current online video and prepares it again. */
    public void setDefinition(Context context, int definition) throws IOException {
        synchronized (this) {
            if (videoId == null && dataSource == null) {
                throw new IOException("no video to switch definition of");
            }
            this.definition = definition;
            state = INITIALIZED;
        }
        prepareAsync();
    }

    /** Prepares the source; the prepared (or error) callback follows on the main thread. */
    public synchronized void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        basePosition = 0L;
        mainHandler.post(new PrepareTask(this, generation));
    }

    /** Body of the posted prepare step. */
    void finishPrepare(int run) {
        OnPreparedListener prepared = null;
        OnErrorListener error = null;
        synchronized (this) {
            if (run != generation || state != PREPARING) {
                return;
            }
            if (dataSource != null && !new File(dataSource).exists()) {
                state = IDLE;
                error = onErrorListener;
            } else {
                state = PREPARED;
                prepared = onPreparedListener;
            }
        }
        if (error != null) {
            error.onError(this, ErrorCode.INVALID_REQUEST.Value(), 0);
        } else if (prepared != null) {
            prepared.onPrepared(this);
        }
    }

    public synchronized void start() {
        if (state == PREPARED || state == PAUSED) {
            startedAt = SystemClock.elapsedRealtime();
            state = STARTED;
        }
    }

    public synchronized void pause() {
        if (state == STARTED) {
            basePosition = position();
            state = PAUSED;
        }
    }

    public synchronized void stop() {
        if (state == STARTED || state == PAUSED || state == PREPARED || state == PREPARING) {
            basePosition = position();
            generation++;
            state = STOPPED;
        }
    }

    public synchronized void reset() {
        generation++;
        state = IDLE;
        videoId = null;
        dataSource = null;
        basePosition = 0L;
    }

    public synchronized boolean isPlaying() {
        return state == STARTED;
    }

    public synchronized void seekTo(int msec) {
        basePosition = Math.max(0, msec);
        if (state == STARTED) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized int getCurrentPosition() {
        return (int) position();
    }

    /** The length is unknown here, as nothing is decoded: always 0. */
    public int getDuration() {
        return 0;
    }

    private long position() {
        long pos = basePosition;
        if (state == STARTED) {
            pos += SystemClock.elapsedRealtime() - startedAt;
        }
        return pos;
    }
}
