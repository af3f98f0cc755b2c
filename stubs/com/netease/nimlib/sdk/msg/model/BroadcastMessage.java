// Stand-in for the NetEase NIM SDK (not served): a server-wide broadcast (the in-memory client receives none).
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
