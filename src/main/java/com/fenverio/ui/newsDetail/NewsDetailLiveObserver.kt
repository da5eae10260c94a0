/*
 * Adapts a lambda into a LiveData Observer, passing each emitted value straight through.
 */
package com.fenverio.ui.newsDetail

import androidx.lifecycle.Observer

class NewsDetailLiveObserver(
    private val action: (Any) -> Unit
) : Observer<Any> {
    override fun onChanged(value: Any) {
        action(value)
    }

}
