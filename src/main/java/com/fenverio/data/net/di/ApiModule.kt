/*
 * Hilt module in the singleton component that turns one shared Retrofit instance into typed API
 * service implementations. Each provider takes the Retrofit binding from the graph, which includes
 * NetModule, and calls create with a service interface, so every service shares that instance's
 * base URL, HTTP client and converters. Singleton scoping creates each interface once per
 * application component and reuses it at every injection site.
 */
package com.fenverio.data.net.di

import com.fenverio.data.net.service.AuthApiService
import com.fenverio.data.net.service.AuthorApiService
import com.fenverio.data.net.service.CategoryNewsApiService
import com.fenverio.data.net.service.GamesApiService
import com.fenverio.data.net.service.HomeApiService
import com.fenverio.data.net.service.MultimediaApiService
import com.fenverio.data.net.service.NewsDetailApiService
import com.fenverio.data.net.service.NotificationApiService
import com.fenverio.data.net.service.SearchNewsApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module(includes = [NetModule::class])
class ApiModule {
    /**
     * Dagger keys bindings by return type rather than method name, so a second provider of the
     * same interface in this component would be a duplicate binding error.
     */
    @Provides
    @Singleton
    fun getAuthorApiService(retrofit: Retrofit): AuthorApiService {
        return retrofit.create(AuthorApiService::class.java)
    }

    @Provides
    @Singleton
    fun getCategoryApiService(retrofit: Retrofit): CategoryNewsApiService {
        return retrofit.create(CategoryNewsApiService::class.java)
    }

    @Provides
    @Singleton
    fun getGamesApiService(retrofit: Retrofit): GamesApiService {
        return retrofit.create(GamesApiService::class.java)
    }

    @Provides
    @Singleton
    fun getHomeApiService(retrofit: Retrofit): HomeApiService {
        return retrofit.create(HomeApiService::class.java)
    }

    @Provides
    @Singleton
    fun getLoginApiService(retrofit: Retrofit): AuthApiService {
        // The method name says login, but consumers get this binding by injecting AuthApiService.
        return retrofit.create(AuthApiService::class.java)
    }

    @Provides
    @Singleton
    fun getMultimediaApiService(retrofit: Retrofit): MultimediaApiService {
        return retrofit.create(MultimediaApiService::class.java)
    }

    @Provides
    @Singleton
    fun getNewsDetailApiService(retrofit: Retrofit): NewsDetailApiService {
        return retrofit.create(NewsDetailApiService::class.java)
    }

    @Provides
    @Singleton
    fun getNotificationApiService(retrofit: Retrofit): NotificationApiService {
        return retrofit.create(NotificationApiService::class.java)
    }

    @Provides
    @Singleton
    fun getSearchApiService(retrofit: Retrofit): SearchNewsApiService {
        return retrofit.create(SearchNewsApiService::class.java)
    }
}
