package com.belbenia.common.util;

/**
 * Reports a running job: its progress in percent and, once it ends, a result code with an object.
 */
public interface CallBackListener {

    void progress(int progress);

    void CallBack(int code, Object object);
}
