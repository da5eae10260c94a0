/*
 * Dagger subcomponent that injects ChangePasswordActivity with the presenter from
 * ChangePasswordActivityModule.
 */
package com.fenverio.ui.auth.changePassword.di

import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import dagger.Subcomponent

@Subcomponent(
    modules = [ChangePasswordActivityModule::class]
)
interface ChangePasswordActivitySubcomponent {

    fun inject(changePasswordActivity: ChangePasswordActivity)

}
