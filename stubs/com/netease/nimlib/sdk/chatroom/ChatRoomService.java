// Stand-in for the NetEase NIM SDK (not served): chat rooms whose members and history are kept in memory.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.List;
import java.util.Map;

public interface ChatRoomService {

    /**
     * Makes this client a member of the room, with the nick and avatar of data.
     */
    AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRoom(String roomId);

    /**
     * Adds the message to its room's history (the observeReceiveMessage observers get the
     * messages of others, not this client's own). Fails (onException) when this client is not a
     * member of the room.
     */
    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    /**
     * At most limit messages of the room sent at or before startTime, newest first.
     */
    InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit);

    /**
     * Changes the nick and avatar this client has in the room. Fails (onException) when this
     * client is not a member of the room.
     */
    InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update, boolean needNotify,
                                            Map<String, Object> notifyExtension);
}
