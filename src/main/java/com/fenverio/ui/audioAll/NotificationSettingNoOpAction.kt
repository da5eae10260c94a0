package com.fenverio.ui.audioAll

/**
 * Error-state action for notification settings that does nothing when invoked.
 */
object NotificationSettingNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
