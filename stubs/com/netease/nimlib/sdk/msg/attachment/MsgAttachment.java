// Stand-in for the NetEase NIM SDK (not served): what a message kept in memory may carry besides its text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    /**
     * The attachment as JSON text; null when it has nothing to send.
     */
    default String toJson(boolean send) {
        return null;
    }
}
