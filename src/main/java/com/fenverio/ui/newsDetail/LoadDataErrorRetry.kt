package com.fenverio.ui.newsDetail

/**
 * Retry for the error state. Invoking it has no effect.
 */
internal object LoadDataErrorRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
