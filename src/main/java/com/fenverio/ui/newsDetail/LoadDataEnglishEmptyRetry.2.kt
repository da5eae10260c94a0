package com.fenverio.ui.newsDetail

/**
 * Retry for the English empty state. Invoking it has no effect.
 */
object LoadDataEnglishEmptyRetry : () -> Unit {
    override fun invoke() {
        // No retry action
    }
}
