package com.belbenia.common.core;

import com.belbenia.common.core.exception.ApiException;

/**
 * The answer to one request: the envelope's result, typed as the request declares it, or the
 * failure. The args are the ones the request was made with.
 */
public interface DataCall<T> {

    void success(T data, Object... args);

    void fail(ApiException data, Object... args);
}
