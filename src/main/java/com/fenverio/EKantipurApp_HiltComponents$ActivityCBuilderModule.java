/*
 * Declares ActivityC as a subcomponent, so any component that includes this module can build
 * activity components.
 */
package com.fenverio;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
    subcomponents = EKantipurApp_HiltComponents$ActivityC.class
)
interface EKantipurApp_HiltComponents$ActivityCBuilderModule {}
