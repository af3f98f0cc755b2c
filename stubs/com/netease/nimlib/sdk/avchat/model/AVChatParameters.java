// Stand-in for the NetEase NIM SDK (not served): typed settings of the voice room, recorded in memory.
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Records each setting in a map by key, and a later set of the same key replaces the earlier one;
 * values() returns a copy of that map, and nothing here applies a setting.
 */
public class AVChatParameters {

    public static final Key<Integer> KEY_SESSION_MULTI_MODE_USER_ROLE = new Key<>("session_multi_mode_user_role", Integer.class);
    public static final Key<Boolean> KEY_SESSION_LIVE_MODE = new Key<>("session_live_mode", Boolean.class);
    public static final Key<Boolean> KEY_SERVER_LIVE_RECORD = new Key<>("server_live_record", Boolean.class);
    public static final Key<String> KEY_SESSION_LIVE_URL = new Key<>("session_live_url", String.class);
    public static final Key<AVChatLiveCompositingLayout> KEY_SESSION_LIVE_COMPOSITING_LAYOUT =
            new Key<>("session_live_compositing_layout", AVChatLiveCompositingLayout.class);
    public static final Key<Boolean> KEY_AUDIO_CALL_PROXIMITY = new Key<>("audio_call_proximity", Boolean.class);
    public static final Key<Boolean> KEY_AUDIO_REPORT_SPEAKER = new Key<>("audio_report_speaker", Boolean.class);

    public static final class Key<T> {
        private final String name;
        private final Class<T> type;

        Key(String name, Class<T> type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String toString() {
            return name + ":" + type.getSimpleName();
        }
    }

    private final Map<Key<?>, Object> values = new HashMap<>();

    public void setInteger(Key<Integer> key, int value) {
        values.put(key, value);
    }

    public void setBoolean(Key<Boolean> key, boolean value) {
        values.put(key, value);
    }

    public void setString(Key<String> key, String value) {
        values.put(key, value);
    }

    /**
     * The settings given so far, by key.
     */
    public Map<Key<?>, Object> values() {
        return new HashMap<>(values);
    }
}
