// Stand-in for the NetEase live player SDK (not served): plays nothing; keeps the player's state in memory and reports "prepared" on the main thread.
package com.netease.neliveplayer.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class NELivePlayer {

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnLogListener {
        void onLog(int level, String tag, String msg);
    }

    public interface OnDataUploadListener {
    }

    /** The player's states. */
    public enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, STOPPED, RELEASED }

    private State state = State.IDLE;
    private String dataSource;
    private int bufferStrategy;
    private long playbackTimeout;
    private boolean mute;
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;

    private NELivePlayer() {
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setBufferStrategy(int strategy) {
        bufferStrategy = strategy;
    }

    /**
     * Takes the stream address; false when it is empty.
     */
    public boolean setDataSource(String path) throws IOException {
        if (state == State.RELEASED) {
            throw new IOException("player released");
        }
        if (path == null || path.length() == 0) {
            return false;
        }
        dataSource = path;
        state = State.INITIALIZED;
        return true;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setPlaybackTimeout(long timeout) {
        playbackTimeout = timeout;
    }

    /**
     * With a data source given, the player becomes prepared and OnPrepared is called on the main
     * thread (unless it was stopped or released meanwhile).
     */
    public void prepareAsync() {
        if (dataSource == null || state == State.RELEASED) {
            throw new IllegalStateException("no data source");
        }
        state = State.PREPARING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING) {
                    return;
                }
                state = State.PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(NELivePlayer.this);
                }
            }
        });
    }

    public void start() {
        if (state == State.PREPARED || state == State.STOPPED) {
            state = State.STARTED;
        }
    }

    public void stop() {
        if (state != State.RELEASED) {
            state = State.STOPPED;
        }
    }

    public void release() {
        state = State.RELEASED;
        onErrorListener = null;
        onPreparedListener = null;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    // The recorded state.

    public State getState() {
        return state;
    }
}
