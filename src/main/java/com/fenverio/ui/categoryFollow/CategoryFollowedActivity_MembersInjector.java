/*
 * Dagger members injector for CategoryFollowedActivity. It injects the same
 * CategoryFollowActivityPresenter type that CategoryFollowActivity receives, so both activities
 * are wired through one presenter type. injectMembers fetches the presenter from the provider each
 * time and assigns it to the activity's field.
 */
package com.fenverio.ui.categoryFollow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFollowedActivity_MembersInjector implements MembersInjector<CategoryFollowedActivity> {
  private final Provider<CategoryFollowActivityPresenter> presenterProvider;

  public CategoryFollowedActivity_MembersInjector(
      Provider<CategoryFollowActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFollowedActivity> create(
      Provider<CategoryFollowActivityPresenter> presenterProvider) {
    return new CategoryFollowedActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFollowedActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryFollowedActivity instance,
      CategoryFollowActivityPresenter presenter) {
    // Direct field write, so the field must be non-private and reachable from this package.
    instance.presenter = presenter;
  }
}
