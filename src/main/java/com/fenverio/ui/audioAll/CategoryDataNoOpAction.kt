package com.fenverio.ui.audioAll

/**
 * Error-state action for category data that does nothing when invoked.
 */
object CategoryDataNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
