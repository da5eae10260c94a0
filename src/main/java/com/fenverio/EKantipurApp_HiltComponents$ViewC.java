/*
 * Defines the view-scoped subcomponent for views hosted directly by an activity; ActivityC builds
 * it through ViewCBuilderModule.
 */
package com.fenverio;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class EKantipurApp_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {}
