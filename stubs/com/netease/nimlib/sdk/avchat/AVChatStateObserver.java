// Stand-in for the NetEase NIM SDK (not served): voice room events (the in-memory voice room plays nothing, so it sends none).
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver {

    default void onAudioMixingEvent(int event) {
    }

    default void onAudioMixingProgressUpdated(long progressMs, long durationMs) {
    }
}
