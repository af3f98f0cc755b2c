// Stand-in for the NetEase NIM SDK (not served): the voice room; no sound is sent or played, every call is recorded as state in memory.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.impl.MainThread;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's real-time engine, nothing is captured, sent or played; each call only records
 * state that the getters below return.
 */
public class AVChatManager {

    /** The states of the background music mix. */
    public enum AudioMixingState { STOPPED, PLAYING, PAUSED }

    private static final AVChatManager INSTANCE = new AVChatManager();

    private boolean rtcEnabled;
    private int channelProfile;
    private final Map<AVChatParameters.Key<?>, Object> parameters = new HashMap<>();
    private String joinedRoom;
    private AVChatType chatType;
    private boolean speaker;
    private boolean allRemoteAudioMuted;
    private boolean localAudioMuted;
    private boolean microphoneMute;
    private String audioMixingPath;
    private AudioMixingState audioMixingState = AudioMixingState.STOPPED;
    private float audioMixingVolume = 1f;
    private final List<AVChatStateObserver> observers = new ArrayList<>();

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean enableRtc() {
        rtcEnabled = true;
        return true;
    }

    public synchronized boolean disableRtc() {
        rtcEnabled = false;
        return true;
    }

    public synchronized void setChannelProfile(int profile) {
        channelProfile = profile;
    }

    public synchronized void setParameters(AVChatParameters params) {
        parameters.putAll(params.values());
    }

    public synchronized <T> void setParameter(AVChatParameters.Key<T> key, T value) {
        parameters.put(key, value);
    }

    /**
     * Joins the room (leaving any other one) and answers success on the main thread.
     */
    public void joinRoom2(String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        // No server is contacted: the join is recorded at once and the callback always gets
        // onSuccess, where the SDK can answer onFailed.
        synchronized (this) {
            joinedRoom = roomName;
            chatType = type;
        }
        final AVChatData data = new AVChatData(roomName, type);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Leaves the room, stops the music mix and answers success on the main thread.
     */
    public void leaveRoom2(String roomName, final AVChatCallback<Void> callback) {
        synchronized (this) {
            if (joinedRoom != null && joinedRoom.equals(roomName)) {
                joinedRoom = null;
                chatType = null;
                audioMixingPath = null;
                audioMixingState = AudioMixingState.STOPPED;
            }
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public synchronized void setSpeaker(boolean on) {
        speaker = on;
    }

    public synchronized void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public synchronized void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public synchronized void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    /**
     * Observers are only kept; no mixing events or progress updates ever reach them, unlike in the
     * SDK while music plays.
     */
    public synchronized void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /**
     * Starts mixing the file or URL into the room; false when this client is in no voice room.
     */
    public synchronized boolean startAudioMixing(String path, boolean loopback, boolean replace, int cycle, float volume) {
        if (joinedRoom == null || path == null) {
            return false;
        }
        audioMixingPath = path;
        audioMixingVolume = volume;
        audioMixingState = AudioMixingState.PLAYING;
        return true;
    }

    public synchronized void setAudioMixingPlaybackVolume(float volume) {
        audioMixingVolume = volume;
    }

    /**
     * Playback and send volume share one field here, so the last call of either wins; the SDK
     * keeps them apart.
     */
    public synchronized void setAudioMixingSendVolume(float volume) {
        audioMixingVolume = volume;
    }

    public synchronized void stopAudioMixing() {
        audioMixingPath = null;
        audioMixingState = AudioMixingState.STOPPED;
    }

    public synchronized void pauseAudioMixing() {
        if (audioMixingState == AudioMixingState.PLAYING) {
            audioMixingState = AudioMixingState.PAUSED;
        }
    }

    public synchronized void resumeAudioMixing() {
        if (audioMixingState == AudioMixingState.PAUSED) {
            audioMixingState = AudioMixingState.PLAYING;
        }
    }

    // The recorded state.

    public synchronized String getJoinedRoom() {
        return joinedRoom;
    }

    public synchronized Object getParameter(AVChatParameters.Key<?> key) {
        return parameters.get(key);
    }

    public synchronized boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public synchronized String getAudioMixingPath() {
        return audioMixingPath;
    }

    public synchronized AudioMixingState getAudioMixingState() {
        return audioMixingState;
    }

    public synchronized boolean isObserving(AVChatStateObserver observer) {
        return observers.contains(observer);
    }
}
