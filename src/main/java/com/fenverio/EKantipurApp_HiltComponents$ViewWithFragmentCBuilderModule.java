/*
 * Declares ViewWithFragmentC as a subcomponent; FragmentC includes this module to build it.
 */
package com.fenverio;

import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module(
    subcomponents = EKantipurApp_HiltComponents$ViewWithFragmentC.class
)
interface EKantipurApp_HiltComponents$ViewWithFragmentCBuilderModule {}
