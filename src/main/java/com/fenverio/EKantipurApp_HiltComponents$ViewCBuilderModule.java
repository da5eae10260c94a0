/*
 * Declares ViewC as a subcomponent; ActivityC includes this module to build view components.
 */
package com.fenverio;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
    subcomponents = EKantipurApp_HiltComponents$ViewC.class
)
interface EKantipurApp_HiltComponents$ViewCBuilderModule {}
