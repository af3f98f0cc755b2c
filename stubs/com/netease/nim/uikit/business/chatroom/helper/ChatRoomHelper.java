// Stand-in for the NetEase NIM UIKit (not served): chat room message helpers working on the in-memory member cache.
package com.netease.nim.uikit.business.chatroom.helper;

import com.netease.nim.uikit.impl.cache.ChatRoomCacheManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.Map;

public final class ChatRoomHelper {

    private ChatRoomHelper() {
    }

    /**
     * Puts the sender's member type in the room under "type" in the message's remote extension,
     * when this client's member record for the room is known. Nothing changes otherwise.
     */
    public static void buildMemberTypeInRemoteExt(ChatRoomMessage message, String roomId) {
        ChatRoomMember me = ChatRoomCacheManager.getMyMember(roomId);
        if (me == null) {
            return;
        }
        Map<String, Object> ext = message.getRemoteExtension();
        if (ext == null) {
            ext = new HashMap<>();
        }
        ext.put("type", me.getMemberType());
        message.setRemoteExtension(ext);
    }
}
