package com.fenverio;

/**
 * Whether a list shows its rows normally or with their delete controls.
 */
public enum ListStatus {
    STATUS_NORMAL, STATUS_DELETE
}
