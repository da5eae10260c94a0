/*
 * Declares ServiceC as a subcomponent, so the singleton component can build service components.
 */
package com.fenverio;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
    subcomponents = EKantipurApp_HiltComponents$ServiceC.class
)
interface EKantipurApp_HiltComponents$ServiceCBuilderModule {}
