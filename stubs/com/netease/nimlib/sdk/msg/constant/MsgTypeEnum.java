// Stand-in for the NetEase NIM SDK (not served): the kinds of message the in-memory services keep.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    tip,
    notification
}
