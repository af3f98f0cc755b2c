// Stand-in for the NetEase NIM UIKit (not served): the text shown for a chat room notification.
package com.netease.nim.uikit.business.chatroom.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

import java.util.List;

public final class ChatRoomNotificationHelper {

    private ChatRoomNotificationHelper() {
    }

    public static String getNotificationText(ChatRoomNotificationAttachment attachment) {
        List<String> nicks = attachment.getTargetNicks();
        String who = nicks == null || nicks.isEmpty() ? "" : TextUtils.join("、", nicks);
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                return "欢迎" + who + "进入直播间";
            case ChatRoomMemberTempMuteAdd:
                return who + "被禁言";
            case ChatRoomMemberTempMuteRemove:
                return who + "被解除禁言";
            case ChatRoomQueueChange:
            case ChatRoomQueueBatchChange:
                return "麦序有变动";
            case ChatRoomRoomMuted:
                return "全体禁言";
            case ChatRoomRoomDeMuted:
                return "解除全体禁言";
            default:
                return "";
        }
    }
}
