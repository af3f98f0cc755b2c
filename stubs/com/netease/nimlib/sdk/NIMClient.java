// Stand-in for the NetEase NIM SDK (not served): hands out the services, which keep their state in memory.
package com.netease.nimlib.sdk;

import com.netease.nimlib.impl.ChatRoomCenter;
import com.netease.nimlib.impl.MessageCenter;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {

    /**
     * Services exist from class loading here; the SDK needs NIMClient.init before getService.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        ChatRoomCenter chatRoom = new ChatRoomCenter();
        SERVICES.put(ChatRoomService.class, chatRoom);
        SERVICES.put(ChatRoomServiceObserver.class, chatRoom);
        MessageCenter messages = new MessageCenter();
        SERVICES.put(MsgService.class, messages);
        SERVICES.put(MsgServiceObserve.class, messages);
    }

    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        synchronized (SERVICES) {
            Object service = SERVICES.get(clazz);
            if (service == null) {
                throw new IllegalArgumentException("no such service: " + clazz.getName());
            }
            return clazz.cast(service);
        }
    }
}
