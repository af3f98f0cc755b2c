// Stand-in for the NetEase NIM SDK (not served): one-to-one conversations kept in memory, in both accounts' history, and their observers; a private message sent goes on to where NIM's cloud copies it (the app's server), and server-wide broadcasts reach the broadcast observers.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class MessageCenter implements MsgService, MsgServiceObserve {

    /** Every message of a conversation, oldest first, by the account whose history it is, session type and id. */
    private final Map<String, List<IMMessage>> conversations = new HashMap<>();
    private final List<Observer<List<IMMessage>>> observers = new ArrayList<>();
    /** Observers of the server-wide broadcasts, which come from the app's server (see broadcast). */
    private final List<Observer<BroadcastMessage>> broadcastObservers = new ArrayList<>();
    /** Where NIM's cloud copies the private messages sent: nowhere until the app's server is linked (the test harness does). */
    public volatile Observer<IMMessage> copies = message -> { };
    /** This device's chat account: "" until the app's login is linked (the test harness does). */
    public volatile Supplier<String> login = () -> "";

    private static String key(String owner, SessionTypeEnum sessionType, String sessionId) {
        return owner + "/" + sessionType + "/" + sessionId;
    }

    private List<IMMessage> history(String owner, SessionTypeEnum sessionType, String sessionId) {
        String key = key(owner, sessionType, sessionId);
        List<IMMessage> list = conversations.get(key);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(key, list);
        }
        return list;
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String sender = login.get();
        List<IMMessage> list = history(sender, message.getSessionType(), message.getSessionId());
        if (!resend || !list.contains(message)) {
            list.add(message);
            if (message.getSessionType() == SessionTypeEnum.P2P) {
                // the recipient's history of the conversation holds it too, as received from the sender
                history(message.getSessionId(), SessionTypeEnum.P2P, sender).add(message.received(sender));
                copies.onEvent(message);
            }
        }
        final List<IMMessage> delivered = Collections.singletonList(message);
        final List<Observer<List<IMMessage>>> targets = new ArrayList<>(observers);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<IMMessage>> observer : targets) {
                    if (isObserving(observer)) {
                        observer.onEvent(new ArrayList<>(delivered));
                    }
                }
            }
        });
        return ResultFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, int limit) {
        List<IMMessage> list = conversations.get(key(login.get(), sessionType, account));
        List<IMMessage> result = new ArrayList<>();
        if (list != null) {
            result.addAll(list.subList(Math.max(0, list.size() - limit), list.size()));
        }
        return ResultFuture.success(result);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    @Override
    public synchronized void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        if (register) {
            if (!broadcastObservers.contains(observer)) {
                broadcastObservers.add(observer);
            }
        } else {
            broadcastObservers.remove(observer);
        }
    }

    /** A broadcast from the app's server, as NIM's cloud hands it on: to the broadcast observers, on the main thread. */
    public synchronized void broadcast(final BroadcastMessage message) {
        final List<Observer<BroadcastMessage>> targets = new ArrayList<>(broadcastObservers);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<BroadcastMessage> observer : targets) {
                    observer.onEvent(message);
                }
            }
        });
    }

    /** The broadcast observers end with the process that registered them (the app never unregisters its own). */
    public synchronized void forgetBroadcastObservers() {
        broadcastObservers.clear();
    }

    private synchronized boolean isObserving(Observer<List<IMMessage>> observer) {
        return observers.contains(observer);
    }
}
