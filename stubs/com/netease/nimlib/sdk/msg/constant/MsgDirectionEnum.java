// Stand-in for the NetEase NIM SDK (not served): whether a message kept in memory was sent or received.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
