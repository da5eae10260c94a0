package com.fenverio.ui.audioAll

/**
 * Error-state action for notifications that does nothing when invoked.
 */
object NotificationNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
