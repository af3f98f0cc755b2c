// Stand-in for the NetEase NIM UIKit (not served): the UIKit's providers and settings, kept in memory.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.chatroom.ChatRoomProvider;
import com.netease.nim.uikit.impl.cache.ChatRoomCacheManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.io.Serializable;

public final class NimUIKitImpl {

    /**
     * Settings of the one-to-one chat screen, passed along in its intent; none are set here.
     */
    public static Serializable commonP2PSessionCustomization;

    /**
     * Answers the cached member; an account not seen yet in that room becomes a new member record
     * (no nick or avatar) kept in the cache.
     */
    private static final ChatRoomProvider CHAT_ROOM_PROVIDER = new ChatRoomProvider() {
        @Override
        public ChatRoomMember getChatRoomMember(String roomId, String account) {
            synchronized (ChatRoomCacheManager.class) {
                ChatRoomMember member = ChatRoomCacheManager.getMember(roomId, account);
                if (member == null) {
                    member = new ChatRoomMember(roomId, account);
                    ChatRoomCacheManager.saveMember(member);
                }
                return member;
            }
        }
    };

    private NimUIKitImpl() {
    }

    public static ChatRoomProvider getChatRoomProvider() {
        return CHAT_ROOM_PROVIDER;
    }
}
