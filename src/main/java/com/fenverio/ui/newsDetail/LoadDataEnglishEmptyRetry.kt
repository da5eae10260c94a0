package com.fenverio.ui.newsDetail

internal object LoadDataEnglishEmptyRetry : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
