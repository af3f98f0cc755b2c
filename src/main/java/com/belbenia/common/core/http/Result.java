package com.belbenia.common.core.http;

/**
 * The server's envelope: status "0000" carries the result, any other status a message.
 */
public class Result<T> {

    public static final String SUCCESS = "0000";

    private String status;
    private String message;
    private T result;

    public boolean isSuccess() {
        return SUCCESS.equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
