/*
 * Dagger members injector for SignUpActivity, which receives a LoginActivityPresenter rather than
 * a sign-up presenter type. injectMembers takes a presenter from the provider on each call and
 * assigns it straight to the activity's loginActivityPresenter field, so that field must be
 * reachable from this package.
 */
package com.fenverio.ui.auth.signUp;

import com.fenverio.ui.auth.login.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<LoginActivityPresenter> loginActivityPresenterProvider;

  public SignUpActivity_MembersInjector(
      Provider<LoginActivityPresenter> loginActivityPresenterProvider) {
    this.loginActivityPresenterProvider = loginActivityPresenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<LoginActivityPresenter> loginActivityPresenterProvider) {
    return new SignUpActivity_MembersInjector(loginActivityPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    injectLoginActivityPresenter(instance, loginActivityPresenterProvider.get());
  }

  public static void injectLoginActivityPresenter(
      SignUpActivity instance, LoginActivityPresenter loginActivityPresenter) {
    instance.loginActivityPresenter = loginActivityPresenter;
  }
}
