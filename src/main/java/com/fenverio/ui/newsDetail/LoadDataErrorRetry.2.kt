package com.fenverio.ui.newsDetail

/**
 * Retry for the error state. Invoking it has no effect.
 */
object LoadDataErrorRetry : () -> Unit {
    override fun invoke() {
        // No retry action
    }
}
