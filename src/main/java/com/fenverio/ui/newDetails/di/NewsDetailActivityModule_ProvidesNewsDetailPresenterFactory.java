/*
 * Supplies NewsDetailPresenter objects. Each get() takes an AppData from its provider, passes it
 * to the module's providesNewsDetailPresenter, and passes the result through
 * checkNotNullFromProvides so that a null presenter fails at once.
 */
package com.fenverio.ui.newDetails.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.newDetails.NewsDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewsDetailActivityModule_ProvidesNewsDetailPresenterFactory implements Factory<NewsDetailPresenter> {
	private final NewsDetailActivityModule module;
	private final Provider<AppData> appDataProvider;

	public NewsDetailActivityModule_ProvidesNewsDetailPresenterFactory(NewsDetailActivityModule module, Provider<AppData> appDataProvider) {
		this.module = module;
		this.appDataProvider = appDataProvider;
	}

	@Override
	public NewsDetailPresenter get() {
		// AppData is fetched on every get(), so the module method runs once for each request.
		return providesNewsDetailPresenter(module, appDataProvider.get());
	}

	public static NewsDetailActivityModule_ProvidesNewsDetailPresenterFactory create(NewsDetailActivityModule module, Provider<AppData> appDataProvider) {
		return new NewsDetailActivityModule_ProvidesNewsDetailPresenterFactory(module, appDataProvider);
	}

	public static NewsDetailPresenter providesNewsDetailPresenter(NewsDetailActivityModule instance, AppData appData) {
		// A null returned by the module method throws here instead of reaching the field being
		// injected.
		return Preconditions.checkNotNullFromProvides(instance.providesNewsDetailPresenter(appData));
	}
}
