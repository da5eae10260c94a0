/*
 * Declares ActivityRetainedC as a subcomponent, so the singleton component, which includes this
 * module, can build it.
 */
package com.fenverio;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
    subcomponents = EKantipurApp_HiltComponents$ActivityRetainedC.class
)
interface EKantipurApp_HiltComponents$ActivityRetainedCBuilderModule {}
