/*
 * Supplies QUizActivityPresenter instances: the factory keeps a QuizActivityModule and an AppData
 * provider, and each get() resolves AppData then delegates to the static
 * providesQuizActivityPresenter, which invokes the module.
 */
package com.fenverio.ui.quiz.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.quiz.QUizActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizActivityModule_ProvidesQuizActivityPresenterFactory implements Factory<QUizActivityPresenter> {
  private final QuizActivityModule module;

  private final Provider<AppData> appDataProvider;

  public QuizActivityModule_ProvidesQuizActivityPresenterFactory(
      QuizActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public QUizActivityPresenter get() {
    // No result is stored, so every call reaches the provider and the module again.
    return providesQuizActivityPresenter(module, appDataProvider.get());
  }

  public static QuizActivityModule_ProvidesQuizActivityPresenterFactory create(
      QuizActivityModule module, Provider<AppData> appDataProvider) {
    return new QuizActivityModule_ProvidesQuizActivityPresenterFactory(module, appDataProvider);
  }

  public static QUizActivityPresenter providesQuizActivityPresenter(
      QuizActivityModule module, AppData appData) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(module.providesQuizActivityPresenter(appData));
  }
}
