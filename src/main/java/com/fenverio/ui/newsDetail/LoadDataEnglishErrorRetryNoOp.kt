/*
 * Retry callback for the English loader's error state; invoking it does nothing.
 */
package com.fenverio.ui.newsDetail

internal object LoadDataEnglishErrorRetryNoOp : () -> Unit {
    override fun invoke() { }
}
