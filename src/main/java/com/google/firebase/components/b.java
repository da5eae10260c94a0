/*
 * Runnable that performs one of three actions chosen by m. Kind 0 hands a provider to an
 * OptionalProvider, kind 1 adds a provider to a LazySet, and any other kind delivers an event to
 * one handler. Target and payload are untyped and cast in run(), so each kind must be paired with
 * matching objects.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;
import java.util.Set;

public final class b implements Runnable {

    public final int m;
    public final Object o;
    public final Object n;

    public b(Object target, int kind, Object payload) {
        this.m = kind;
        this.o = target;
        this.n = payload;
    }

    @Override
    public final void run() {
        switch (this.m) {
            case 0:
                OptionalProvider optionalProvider = (OptionalProvider) this.o;
                Provider provider = (Provider) this.n;
                if (optionalProvider.b != OptionalProvider.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler deferredHandler;
                // Clears a and stores provider under the lock so that other threads see both
                // changes together. The saved handler is then called outside the lock.
                synchronized (optionalProvider) {
                    deferredHandler = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = provider;
                }
                deferredHandler.f(provider);
                return;
            case 1:
                LazySet lazySet = (LazySet) this.o;
                Provider lazyProvider = (Provider) this.n;
                synchronized (lazySet) {
                    Set set = lazySet.b;
                    // While b is null, the provider is queued in a for later. Once b exists, the
                    // value is resolved at once with get() and added.
                    if (set == null) {
                        lazySet.a.add(lazyProvider);
                    } else {
                        set.add(lazyProvider.get());
                    }
                }
                return;
            default:
                // Any m other than 0 or 1 ends up here, where o must be a Map.Entry whose key is
                // an EventHandler.
                Map.Entry entry = (Map.Entry) this.o;
                Event event = (Event) this.n;
                ((EventHandler) entry.getKey()).a(event);
                return;
        }
    }
}
