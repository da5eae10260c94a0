/*
 * Dagger members injector for LoginActivity. injectMembers obtains a LoginActivityPresenter from
 * the provider on every call and hands it to the static injectLoginActivityPresenter. That method
 * assigns the activity's loginActivityPresenter field directly, so the field must be reachable
 * from this package.
 */
package com.fenverio.ui.auth.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginActivityPresenter> loginActivityPresenterProvider;

    public LoginActivity_MembersInjector(
            Provider<LoginActivityPresenter> loginActivityPresenterProvider) {
        this.loginActivityPresenterProvider = loginActivityPresenterProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<LoginActivityPresenter> loginActivityPresenterProvider) {
        return new LoginActivity_MembersInjector(loginActivityPresenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectLoginActivityPresenter(instance, loginActivityPresenterProvider.get());
    }

    public static void injectLoginActivityPresenter(
            LoginActivity instance, LoginActivityPresenter loginActivityPresenter) {
        instance.loginActivityPresenter = loginActivityPresenter;
    }
}
