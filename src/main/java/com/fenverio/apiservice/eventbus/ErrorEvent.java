package com.fenverio.apiservice.eventbus;

/**
 * Base of the events a service posts when its request fails: the server's error code (or the
 * failure's title) and the message to show.
 */
public class ErrorEvent {
    private final String errorCode;
    private final String errorMessage;

    public ErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
