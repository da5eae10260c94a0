/*
 * Declares FragmentC as a subcomponent; ActivityC includes this module to build fragment
 * components.
 */
package com.fenverio;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
    subcomponents = EKantipurApp_HiltComponents$FragmentC.class
)
interface EKantipurApp_HiltComponents$FragmentCBuilderModule {}
