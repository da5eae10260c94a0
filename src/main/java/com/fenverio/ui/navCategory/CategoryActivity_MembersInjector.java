/*
 * Sets CategoryActivity's presenter field to a CategoryFragmentPresenter from a provider.
 * injectMembers pulls one value per call and hands it to the static injectPresenter.
 */
package com.fenverio.ui.navCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<CategoryFragmentPresenter> presenterProvider;

  public CategoryActivity_MembersInjector(Provider<CategoryFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<CategoryFragmentPresenter> presenterProvider) {
    return new CategoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Each call asks the provider again, so repeated injection can swap the activity's presenter
    // for another instance if the provider yields new ones.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CategoryActivity instance, CategoryFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
