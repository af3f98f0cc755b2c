// Stand-in for the NetEase NIM SDK (not served): observers of the in-memory chat rooms' messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomServiceObserver {

    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}
