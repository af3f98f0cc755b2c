package com.belbenia.common.core.exception;

/**
 * A failed request: the server's status and message, or a network error.
 */
public class ApiException extends Exception {

    /** Status of a request that got no envelope back (no connection, bad answer). */
    public static final String NETWORK_ERROR = "-1";

    private final String code;
    private final String displayMessage;

    public ApiException(String code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(NETWORK_ERROR, "网络异常");
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
