package com.fenverio.ui.newsDetail

internal object LoadDataEmptyRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
