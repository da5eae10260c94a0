package com.fenverio.ui.audioAll

/**
 * Error-state action for saved articles that does nothing when invoked.
 */
object SavedArticlesNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
