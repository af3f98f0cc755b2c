// Stand-in for the NetEase NIM SDK (not served): the result callback of the in-memory voice room calls.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {

    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
