/*
 * Retry callback for the English loader's empty state; invoking it does nothing.
 */
package com.fenverio.ui.newsDetail

internal object LoadDataEnglishRetryNoOp : () -> Unit {
    override fun invoke() { }
}
