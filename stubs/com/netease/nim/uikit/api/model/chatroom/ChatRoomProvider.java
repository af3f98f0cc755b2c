// Stand-in for the NetEase NIM UIKit (not served): looks up chat room members kept in memory.
package com.netease.nim.uikit.api.model.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public interface ChatRoomProvider {

    ChatRoomMember getChatRoomMember(String roomId, String account);
}
