package com.fenverio.apiservice.eventbus;

/**
 * Base of the events a service posts when its request succeeds, with the server's message, or
 * where the result came from, where the service gives them.
 */
public class MessageEvent {
    private String message;
    private EventSource source;

    public MessageEvent() {
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(EventSource source) {
        this.source = source;
    }

    public String getMessage() {
        return message;
    }

    public EventSource getSource() {
        return source;
    }
}
