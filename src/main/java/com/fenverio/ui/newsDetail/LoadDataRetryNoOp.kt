/*
 * Retry callback for the loader's empty state; invoking it does nothing.
 */
package com.fenverio.ui.newsDetail

internal object LoadDataRetryNoOp : () -> Unit {
    override fun invoke() { }
}
