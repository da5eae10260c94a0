/*
 * A no-op callback used as LoadDataEnglishObserver's empty-state retry.
 */
package com.fenverio.ui.newsDetail

internal object LoadDataEnglishEmptyRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
