/*
 * Defines the service-scoped subcomponent, which has no modules or injectors of its own. The
 * singleton component builds it through ServiceCBuilderModule.
 */
package com.fenverio;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class EKantipurApp_HiltComponents$ServiceC
    implements ServiceComponent, GeneratedComponent {}
