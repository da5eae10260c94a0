/*
 * Assigns an OpinionActivityPresenter to an OpedFragment. The injector keeps a Provider, and
 * injectMembers draws one presenter from it and passes it to the static injectPresenter for the
 * field write.
 */
package com.fenverio.ui.opinion.oped;

import com.fenverio.ui.opinion.OpinionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpedFragment_MembersInjector
    implements MembersInjector<OpedFragment> {
  private final Provider<OpinionActivityPresenter> presenterProvider;

  public OpedFragment_MembersInjector(Provider<OpinionActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpedFragment> create(
      Provider<OpinionActivityPresenter> presenterProvider) {
    return new OpedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpedFragment instance) {
    // The presenter is fetched at injection time rather than when the injector is built, so the
    // provider is first consulted only when a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OpedFragment instance, OpinionActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
