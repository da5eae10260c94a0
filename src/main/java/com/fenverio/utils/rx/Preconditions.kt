package com.fenverio.utils.rx

import io.reactivex.disposables.Disposable

/** Helpers for the older presenters' Rx subscriptions. */
object Preconditions {

    /** Disposes each subscription that is still running; a null one is skipped. */
    @JvmStatic
    fun unsubscribe(vararg disposables: Disposable?) {
        disposables.forEach { if (it != null && !it.isDisposed) it.dispose() }
    }
}
