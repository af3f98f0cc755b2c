// Stand-in for the NetEase NIM SDK (not served): the kinds of conversation the in-memory services keep.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    ChatRoom
}
