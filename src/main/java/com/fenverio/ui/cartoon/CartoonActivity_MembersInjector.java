/*
 * Dagger members injector for CartoonActivity: injectMembers takes a presenter from the provider
 * on every call and passes it to injectPresenter. injectPresenter writes the presenter field
 * directly, which requires that field to be visible within this package.
 */
package com.fenverio.ui.cartoon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartoonActivity_MembersInjector implements MembersInjector<CartoonActivity> {
  private final Provider<CartoonActivityPresenter> presenterProvider;

  public CartoonActivity_MembersInjector(Provider<CartoonActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartoonActivity> create(
      Provider<CartoonActivityPresenter> presenterProvider) {
    return new CartoonActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartoonActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartoonActivity instance,
      CartoonActivityPresenter presenter) {
    // Plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.presenter = presenter;
  }
}
