/*
 * Provider whose get() returns what the component's factory produces for a
 * RestrictedComponentContainer wrapping this component and runtime. Nothing is cached, so every
 * get() calls the factory again.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class a implements Provider {

    public final ComponentRuntime a;
    public final Component b;

    public a(ComponentRuntime componentRuntime, Component component) {
        this.a = componentRuntime;
        this.b = component;
    }

    @Override
    public final Object get() {
        ComponentRuntime componentRuntime = this.a;
        Component component = this.b;
        return component.getFactory().c(new RestrictedComponentContainer(component, componentRuntime));
    }
}
