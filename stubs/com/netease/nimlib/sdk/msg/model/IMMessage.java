// Stand-in for the NetEase NIM SDK (not served): a message as the in-memory services keep it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public class IMMessage {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final MsgAttachment attachment;
    private final MsgDirectionEnum direct;
    private long time;
    private String content;
    private Map<String, Object> remoteExtension;

    /**
     * A message made on this device: its direction is Out and its time is now.
     */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                     MsgAttachment attachment) {
        this(sessionId, sessionType, msgType, content, attachment, MsgDirectionEnum.Out);
    }

    /**
     * A message made now, sent from this device (Out) or received (In).
     */
    protected IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                        MsgAttachment attachment, MsgDirectionEnum direct) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.direct = direct;
        this.time = System.currentTimeMillis();
    }

    /** This message as its recipient's history holds it: received (In) from sender, at the time it was sent. */
    public IMMessage received(String sender) {
        IMMessage copy = new IMMessage(sender, sessionType, msgType, content, attachment, MsgDirectionEnum.In);
        copy.remoteExtension = remoteExtension;
        copy.time = time;
        return copy;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public long getTime() {
        return time;
    }
}
