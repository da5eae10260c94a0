/*
 * Supplies NewsReelsActivityPresenter objects. get() fetches an AppData from its provider and
 * calls the module's providesNewsReelsActivityPresenter with it. The result then goes through
 * checkNotNullFromProvides, so a null presenter fails immediately instead of being returned.
 */
package com.fenverio.ui.newsReels.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.newsReels.NewsReelsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewsReelActivityModule_ProvidesNewsReelsActivityPresenterFactory implements Factory<NewsReelsActivityPresenter> {
	private final NewsReelActivityModule module;
	private final Provider<AppData> appDataProvider;

	public NewsReelActivityModule_ProvidesNewsReelsActivityPresenterFactory(NewsReelActivityModule module, Provider<AppData> appDataProvider) {
		this.module = module;
		this.appDataProvider = appDataProvider;
	}

	@Override
	public NewsReelsActivityPresenter get() {
		// A fresh AppData is requested each time, so repeated get() calls each invoke the module
		// method.
		return providesNewsReelsActivityPresenter(module, appDataProvider.get());
	}

	public static NewsReelActivityModule_ProvidesNewsReelsActivityPresenterFactory create(NewsReelActivityModule module, Provider<AppData> appDataProvider) {
		return new NewsReelActivityModule_ProvidesNewsReelsActivityPresenterFactory(module, appDataProvider);
	}

	public static NewsReelsActivityPresenter providesNewsReelsActivityPresenter(NewsReelActivityModule instance, AppData appData) {
		// A null return from the module method throws here, and the caller never receives it.
		return Preconditions.checkNotNullFromProvides(instance.providesNewsReelsActivityPresenter(appData));
	}
}
