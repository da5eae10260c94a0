/*
 * Sets the presenter of a PayWallWebViewActivity. injectMembers asks the stored Provider for a
 * PayWallWebViewActivityPresenter and hands it to the static injectPresenter, which writes the
 * activity's field.
 */
package com.fenverio.ui.paywall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayWallWebViewActivity_MembersInjector
    implements MembersInjector<PayWallWebViewActivity> {
  private final Provider<PayWallWebViewActivityPresenter> presenterProvider;

  public PayWallWebViewActivity_MembersInjector(
      Provider<PayWallWebViewActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayWallWebViewActivity> create(
      Provider<PayWallWebViewActivityPresenter> presenterProvider) {
    return new PayWallWebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayWallWebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The assignment is unconditional, so injecting a second time replaces the presenter the
   * activity already holds; callers outside the injector can use this with their own instance.
   */
  public static void injectPresenter(
      PayWallWebViewActivity instance,
      PayWallWebViewActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
