package com.fenverio.ui.newsDetail

internal object LoadDataEnglishErrorRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
