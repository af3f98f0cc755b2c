// Stand-in for the NetEase NIM SDK (not served): the chat rooms, kept in memory: this client's membership, each room's history, the observers of messages from others.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps chat rooms in memory and contacts no server: enterChatRoomEx records this client's member
 * per room, sendMessage and receive add to a room's history only while that member exists, and
 * only receive posts messages to the observers, on the main thread.
 */
public final class ChatRoomCenter implements ChatRoomService, ChatRoomServiceObserver {

    /** This client's member record per room it is in. */
    private final Map<String, ChatRoomMember> myMembers = new HashMap<>();
    /** Every message sent to a room, oldest first. */
    private final Map<String, List<ChatRoomMessage>> histories = new HashMap<>();
    private final List<Observer<List<ChatRoomMessage>>> observers = new ArrayList<>();

    /**
     * retryCount is ignored and entering always succeeds in this stub, unlike the NIM SDK, where
     * entering goes over the network and can fail.
     */
    @Override
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        ChatRoomMember member = new ChatRoomMember(data.getRoomId(), null);
        member.setNick(data.getNick());
        member.setAvatar(data.getAvatar());
        myMembers.put(data.getRoomId(), member);
        return ResultFuture.success(new EnterChatRoomResultData(data.getRoomId(), member));
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        myMembers.remove(roomId);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String roomId = message.getSessionId();
        ChatRoomMember me = myMembers.get(roomId);
        if (me == null) {
            return ResultFuture.exception(new IllegalStateException("not in chat room " + roomId));
        }
        message.setChatRoomMessageExtension(new ChatRoomMessageExtension(me.getNick(), me.getAvatar()));
        List<ChatRoomMessage> history = histories.get(roomId);
        if (history == null) {
            history = new ArrayList<>();
            histories.put(roomId, history);
        }
        if (!resend || !history.contains(message)) {
            history.add(message);
        }
        return ResultFuture.success(null);
    }

    /**
     * A message of the room from another member or from the server, as NIM's cloud hands it on:
     * kept in the room's history and handed to the observers when this client is in the room.
     */
    public synchronized void receive(String roomId, String content, Map<String, Object> remoteExtension,
                                     ChatRoomMessageExtension sender) {
        if (!myMembers.containsKey(roomId)) {
            return;
        }
        ChatRoomMessage message = new ChatRoomMessage(roomId, content, sender);
        message.setRemoteExtension(remoteExtension);
        List<ChatRoomMessage> history = histories.get(roomId);
        if (history == null) {
            history = new ArrayList<>();
            histories.put(roomId, history);
        }
        history.add(message);
        final List<ChatRoomMessage> delivered = Collections.singletonList(message);
        final List<Observer<List<ChatRoomMessage>>> targets = new ArrayList<>(observers);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<ChatRoomMessage>> observer : targets) {
                    if (isObserving(observer)) {
                        observer.onEvent(new ArrayList<>(delivered));
                    }
                }
            }
        });
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
        List<ChatRoomMessage> result = new ArrayList<>();
        List<ChatRoomMessage> history = histories.get(roomId);
        if (history != null) {
            for (int i = history.size() - 1; i >= 0 && result.size() < limit; i--) {
                if (history.get(i).getTime() <= startTime) {
                    result.add(history.get(i));
                }
            }
        }
        return ResultFuture.success(result);
    }

    /**
     * needNotify and notifyExtension are ignored in this stub, so the room gets no notice of the
     * change, unlike the NIM SDK when needNotify is true.
     */
    @Override
    public synchronized InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update,
                                                                boolean needNotify, Map<String, Object> notifyExtension) {
        ChatRoomMember me = myMembers.get(roomId);
        if (me == null) {
            return ResultFuture.exception(new IllegalStateException("not in chat room " + roomId));
        }
        if (update.getNick() != null) {
            me.setNick(update.getNick());
        }
        if (update.getAvatar() != null) {
            me.setAvatar(update.getAvatar());
        }
        return ResultFuture.success(null);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    private synchronized boolean isObserving(Observer<List<ChatRoomMessage>> observer) {
        return observers.contains(observer);
    }
}
