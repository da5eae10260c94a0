package com.fenverio.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenverio.data.AppData
import com.fenverio.data.local.LocalRepo
import com.fenverio.data.local.Prefs
import com.fenverio.data.remote.Api
import com.fenverio.data.remote.RemoteRepo
import com.fenverio.data.remote.Urls

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
To support Constructor Injection, we need the following approach,
1. We need to expose all of our dependencies in this class using @Provides
2. Inject dependencies via injection providers
 **/
@Module
class AppModule(private var app: Context) {

    // Will need to expose the global app context for all the Dagger Injectors (Activities)
    @Provides
    internal fun provideContext(): Context {
        return this.app
    }

    @Provides
    @Singleton
    internal fun gson(): Gson {
        // This one Gson instance is used by the Retrofit converter, RemoteRepo and Prefs. Any
        // configuration added here changes network parsing and stored preferences together.
        return GsonBuilder()
            .create()
    }

    @Provides
    @Singleton
    fun provideRemoteRepo(api: Api, gson: Gson): RemoteRepo {
        return RemoteRepo(api, gson)
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        // Retrofit tries converter factories in the order they are added. Scalars goes first so
        // String and primitive bodies stay raw. Gson accepts any type, so it must remain last. The
        // base URL must end with "/".
        return Retrofit.Builder()
            .client(client)
            .baseUrl(Urls.BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideData(localRepo: LocalRepo, remoteRepo: RemoteRepo): AppData {
        return AppData(localRepo, remoteRepo)
    }

    @Provides
    @Singleton
    fun providePrefs(gson: Gson): Prefs {
        // Uses the Context passed to the module's constructor, not one looked up from the graph.
        return Prefs(app, gson)
    }


}
