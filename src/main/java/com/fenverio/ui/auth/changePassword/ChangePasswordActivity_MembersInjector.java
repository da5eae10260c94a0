/*
 * Dagger members injector that fills ChangePasswordActivity's loginActivityPresenter field, taking
 * a ChangePasswordActivityPresenter from the provider given at construction. Each injectMembers
 * call asks the provider again and passes the result to the static injectLoginActivityPresenter.
 * That method writes the field directly from this package, so the field cannot be private.
 */
package com.fenverio.ui.auth.changePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordActivityPresenter> loginActivityPresenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordActivityPresenter> loginActivityPresenterProvider) {
    this.loginActivityPresenterProvider = loginActivityPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordActivityPresenter> loginActivityPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(loginActivityPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectLoginActivityPresenter(instance, loginActivityPresenterProvider.get());
  }

  public static void injectLoginActivityPresenter(ChangePasswordActivity instance,
      ChangePasswordActivityPresenter loginActivityPresenter) {
    instance.loginActivityPresenter = loginActivityPresenter;
  }
}
