// Stand-in for the NetEase NIM SDK (not served): a call result already known in memory, handed to the callback on the main thread.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public final class ResultFuture<T> implements AbortableFuture<T> {

    private final T result;
    private final Throwable error;

    private ResultFuture(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public static <T> ResultFuture<T> success(T result) {
        return new ResultFuture<>(result, null);
    }

    public static <T> ResultFuture<T> exception(Throwable error) {
        return new ResultFuture<>(null, error);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onException(error);
                }
            }
        });
    }
}
