/*
 * Declares two constants, OFFLINE and SERVER_SYNCED, with no fields or behavior.
 */
package com.fenverio.apiservice.eventbus;

public enum EventSource {
    OFFLINE, SERVER_SYNCED
}
