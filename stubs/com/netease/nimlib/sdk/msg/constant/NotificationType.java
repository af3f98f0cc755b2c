// Stand-in for the NetEase NIM SDK (not served): the chat room notification kinds (the in-memory rooms send none of their own).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn,
    ChatRoomMemberTempMuteAdd,
    ChatRoomMemberTempMuteRemove,
    ChatRoomQueueChange,
    ChatRoomQueueBatchChange,
    ChatRoomRoomMuted,
    ChatRoomRoomDeMuted
}
