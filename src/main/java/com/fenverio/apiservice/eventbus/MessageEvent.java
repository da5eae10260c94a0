package com.fenverio.apiservice.eventbus;

/**
 * Base of the events a service posts when its request succeeds, with the server's message where
 * it gives one.
 */
public class MessageEvent {
    private String message;

    public MessageEvent() {
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
