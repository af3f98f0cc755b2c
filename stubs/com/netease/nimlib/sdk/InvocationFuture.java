// Stand-in for the NetEase NIM SDK (not served): the pending result of an in-memory service call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    /**
     * The callback is called on the main thread, after the current main-thread work.
     */
    void setCallback(RequestCallback<T> callback);
}
