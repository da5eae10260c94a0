/*
 * Dagger subcomponent that injects both LoginActivity and SignUpActivity through
 * LoginActivityModule, so both screens share the same provider bindings.
 */
package com.fenverio.ui.auth.login.di

import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity

import dagger.Subcomponent

@Subcomponent(modules = [LoginActivityModule::class])
interface LoginActivitySubcomponent {

    fun inject(loginActivity: LoginActivity)
    fun injectSignUp(signUpActivity: SignUpActivity)
}
