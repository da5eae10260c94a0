package com.fenverio.ui.audioAll

/**
 * Error-state action for cartoon data that does nothing when invoked.
 */
object CartoonDataNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
