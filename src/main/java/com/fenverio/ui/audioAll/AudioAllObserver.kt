/*
 * Wraps a function as a LiveData Observer that passes each value to it; equality and hash code
 * follow the wrapped function, so two wrappers of one function compare equal.
 */
package com.fenverio.ui.audioAll

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AudioAllObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Another observer counts as equal only if it also exposes a function delegate equal to
        // this one.
        return getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
