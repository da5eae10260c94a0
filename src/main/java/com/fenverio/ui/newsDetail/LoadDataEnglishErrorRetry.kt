/*
 * A no-op callback used as LoadDataEnglishObserver's error-state retry.
 */
package com.fenverio.ui.newsDetail

internal object LoadDataEnglishErrorRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
