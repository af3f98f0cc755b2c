// Stand-in for the NetEase NIM SDK (not served): an observer the in-memory services call on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
