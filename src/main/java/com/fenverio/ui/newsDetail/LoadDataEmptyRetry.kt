/*
 * A no-op callback used as LoadDataObserver's empty-state retry.
 */
package com.fenverio.ui.newsDetail

internal object LoadDataEmptyRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
