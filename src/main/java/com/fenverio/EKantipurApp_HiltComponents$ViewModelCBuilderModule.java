/*
 * Declares ViewModelC as a subcomponent; ActivityRetainedC includes this module to build it.
 */
package com.fenverio;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
    subcomponents = EKantipurApp_HiltComponents$ViewModelC.class
)
interface EKantipurApp_HiltComponents$ViewModelCBuilderModule {}
