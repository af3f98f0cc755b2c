// Stand-in for the NetEase NIM SDK (not served): the pending result of an in-memory service call.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
