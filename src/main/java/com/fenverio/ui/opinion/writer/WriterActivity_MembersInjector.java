/*
 * Injects an OpinionActivityPresenter into a WriterActivity. The Provider given at construction is
 * queried on each injectMembers call, and the static injectPresenter performs the plain field
 * assignment.
 */
package com.fenverio.ui.opinion.writer;

import com.fenverio.ui.opinion.OpinionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriterActivity_MembersInjector
    implements MembersInjector<WriterActivity> {
  private final Provider<OpinionActivityPresenter> presenterProvider;

  /**
   * The provider is only stored here; no presenter exists until injectMembers is called.
   */
  public WriterActivity_MembersInjector(Provider<OpinionActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WriterActivity> create(
      Provider<OpinionActivityPresenter> presenterProvider) {
    return new WriterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WriterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WriterActivity instance, OpinionActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
