// Stand-in for the NetEase NIM SDK (not served): a server-wide broadcast, as the app's server sends it (its text).
package com.netease.nimlib.sdk.msg.model;

public class BroadcastMessage {

    private final String content;

    public BroadcastMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
