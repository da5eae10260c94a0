package com.fenverio.ui.audioAll

/**
 * Error-state action for episodes that does nothing when invoked.
 */
object EpisodesNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
