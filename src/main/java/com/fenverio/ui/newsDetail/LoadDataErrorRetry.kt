package com.fenverio.ui.newsDetail

internal object LoadDataErrorRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
