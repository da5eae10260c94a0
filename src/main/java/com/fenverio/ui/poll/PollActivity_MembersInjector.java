/*
 * Puts a PollActivityPresenter into a PollActivity. injectMembers gets one presenter from the
 * stored Provider and passes it to the static injectPresenter, which assigns the field.
 */
package com.fenverio.ui.poll;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PollActivity_MembersInjector
    implements MembersInjector<PollActivity> {
  private final Provider<PollActivityPresenter> presenterProvider;

  public PollActivity_MembersInjector(Provider<PollActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PollActivity> create(
      Provider<PollActivityPresenter> presenterProvider) {
    return new PollActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PollActivity instance) {
    // The presenter comes from the provider at the moment of injection, so construction of this
    // injector calls nothing on it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PollActivity instance, PollActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
