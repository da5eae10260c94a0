package com.fenverio.model;

/**
 * The server's plain answer to a request: its status and message.
 */
public class ServerResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
