/*
 * Defines the view-scoped subcomponent for views inside a fragment. FragmentC builds it, so it can
 * use both fragment and activity bindings.
 */
package com.fenverio;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class EKantipurApp_HiltComponents$ViewWithFragmentC
    implements ViewWithFragmentComponent, GeneratedComponent {}
