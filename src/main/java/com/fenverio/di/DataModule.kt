/*
 * Builds the networking layer: one OkHttpClient with a logging interceptor and an ApiInterceptor,
 * which AppModule's Retrofit uses to create the singleton Api.
 */
package com.fenverio.di

import com.fenverio.data.remote.Api
import com.fenverio.data.remote.ApiInterceptor

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

@Module(includes = [AppModule::class])
class DataModule {


    @Provides
    @Singleton
    internal fun okHttpClient(apiInterceptor: ApiInterceptor): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
        client.addInterceptor(logging)
        // Interceptors run in the order they are added, so logging sees a request before
        // ApiInterceptor does. addInterceptor returns the builder, so these timeouts apply to the
        // same client, and a connect or a single read may wait up to 180 seconds.
        client.addInterceptor(apiInterceptor)
            .connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
        return client.build()
    }

    @Provides
    @Singleton
    internal fun provideApi(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

    private fun isUnauthorized(response: Response): Boolean {
        return response.code == 453
    }
}
