// Stand-in for the NetEase NIM UIKit (not served): the chat room members the UIKit knows, kept in memory per room.
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.Map;

public final class ChatRoomCacheManager {

    /** Members by room id, then by account. */
    private static final Map<String, Map<String, ChatRoomMember>> MEMBERS = new HashMap<>();
    /** This client's own member record by room id. */
    private static final Map<String, ChatRoomMember> MY_MEMBERS = new HashMap<>();

    private ChatRoomCacheManager() {
    }

    public static synchronized void saveMyMember(ChatRoomMember member) {
        MY_MEMBERS.put(member.getRoomId(), member);
        saveMember(member);
    }

    public static synchronized ChatRoomMember getMyMember(String roomId) {
        return MY_MEMBERS.get(roomId);
    }

    public static synchronized void saveMember(ChatRoomMember member) {
        Map<String, ChatRoomMember> room = MEMBERS.get(member.getRoomId());
        if (room == null) {
            room = new HashMap<>();
            MEMBERS.put(member.getRoomId(), room);
        }
        room.put(member.getAccount(), member);
    }

    public static synchronized ChatRoomMember getMember(String roomId, String account) {
        Map<String, ChatRoomMember> room = MEMBERS.get(roomId);
        return room == null ? null : room.get(account);
    }
}
