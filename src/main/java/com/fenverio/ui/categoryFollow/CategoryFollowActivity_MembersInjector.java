/*
 * Dagger members injector for CategoryFollowActivity: injectMembers pulls a presenter from the
 * provider and passes it to the static injectPresenter. injectPresenter assigns the presenter
 * field directly, so that field must be reachable from this package.
 */
package com.fenverio.ui.categoryFollow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFollowActivity_MembersInjector implements MembersInjector<CategoryFollowActivity> {
  private final Provider<CategoryFollowActivityPresenter> presenterProvider;

  public CategoryFollowActivity_MembersInjector(
      Provider<CategoryFollowActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFollowActivity> create(
      Provider<CategoryFollowActivityPresenter> presenterProvider) {
    return new CategoryFollowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFollowActivity instance) {
    // The provider is consulted on every call, so injecting twice replaces the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryFollowActivity instance,
      CategoryFollowActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
