/*
 * Dagger subcomponent that uses ForgotPasswordActivityModule to supply the dependencies injected
 * into a ForgotPasswordActivity.
 */
package com.fenverio.ui.auth.forgotPassword.di

import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivity

import dagger.Subcomponent

@Subcomponent(modules = [ForgotPasswordActivityModule::class])
interface ForgotPasswordActivitySubcomponent {

    fun inject(forgotPasswordActivity: ForgotPasswordActivity)
}
