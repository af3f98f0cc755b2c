package com.belbenia.rrmmp.fragment.room;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

/** Voice room observer that ignores every event; subclasses override the ones they need. */
public class SimpleAVChatStateObserver implements AVChatStateObserver {

    @Override
    public void onAudioMixingEvent(int event) {
    }

    @Override
    public void onAudioMixingProgressUpdated(long progressMs, long durationMs) {
    }
}
