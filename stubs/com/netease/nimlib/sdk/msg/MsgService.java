// Stand-in for the NetEase NIM SDK (not served): one-to-one messages, kept in memory per conversation.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgService {

    /**
     * Keeps the message in its conversation and hands it to the observeReceiveMessage observers.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * The last limit messages of the conversation with account, oldest first.
     */
    InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, int limit);
}
