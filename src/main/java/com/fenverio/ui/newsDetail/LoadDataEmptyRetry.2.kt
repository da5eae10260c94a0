package com.fenverio.ui.newsDetail

/**
 * Retry for the empty state. Invoking it has no effect.
 */
object LoadDataEmptyRetry : () -> Unit {
    override fun invoke() {
        // No retry action
    }
}
