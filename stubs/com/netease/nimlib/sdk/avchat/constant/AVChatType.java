// Stand-in for the NetEase NIM SDK (not served): the kind of call the in-memory voice room records.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
