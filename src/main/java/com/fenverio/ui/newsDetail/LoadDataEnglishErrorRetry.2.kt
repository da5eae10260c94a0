package com.fenverio.ui.newsDetail

/**
 * Retry for the English error state. Invoking it has no effect.
 */
object LoadDataEnglishErrorRetry : () -> Unit {
    override fun invoke() {
        // No retry action
    }
}
