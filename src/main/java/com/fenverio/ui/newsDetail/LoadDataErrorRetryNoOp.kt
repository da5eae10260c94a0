/*
 * Retry callback for the loader's error state; invoking it does nothing.
 */
package com.fenverio.ui.newsDetail

internal object LoadDataErrorRetryNoOp : () -> Unit {
    override fun invoke() { }
}
