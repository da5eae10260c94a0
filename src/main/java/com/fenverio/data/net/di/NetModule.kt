/*
 * Builds the shared network stack, one instance of each per app: a lenient Json, a converter
 * factory made from it, a Chucker interceptor, an OkHttp client and a Retrofit. Hilt passes each
 * provider's result into the next. The Json goes into the factory, Chucker and the two token
 * classes go into the client, and the factory and client go into Retrofit.
 * NotificationListSerializer is registered in the Json so a NotificationListResponse can be
 * decoded as a contextual type.
 */
package com.fenverio.data.net.di

import android.app.Application
import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.fenverio.data.model.vo.notification.NotificationListResponse
import com.fenverio.data.model.vo.notification.NotificationListResponseItem
import com.fenverio.data.net.net.CustomTokenInterceptor
import com.fenverio.data.net.net.TokenAuthenticator
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.remote.Urls
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Installed in the singleton component: one PreferenceLab, one client and one Retrofit per app.
 */
@InstallIn(SingletonComponent::class)
@Module
class NetModule {
    @Provides
    @Singleton
    fun providePreferenceLab(application: Application): PreferenceLab {
        return PreferenceLab(application)
    }

    @Provides
    @Singleton
    fun provideProductListingSerialization(): Json {
        // Keys the models don't declare are skipped rather than failing. With coerceInputValues, a
        // null sent for a non-nullable property that has a default falls back to that default;
        // ActivePoll's id, for example, becomes "" instead of throwing.
        return Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            serializersModule = SerializersModule {
                contextual(NotificationListResponse::class, NotificationListSerializer)
            }
        }
    }

    @Provides
    @Singleton
    fun provideSerialization(json: Json): Converter.Factory {
        return json.asConverterFactory("application/json".toMediaType())
    }

    @Provides
    @Singleton
    fun provideChuckerInstance(@ApplicationContext context: Context): ChuckerInterceptor {
        return ChuckerInterceptor.Builder(context).build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        chuckerInterceptor: ChuckerInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        customTokenInterceptor: CustomTokenInterceptor
    ): OkHttpClient {
        // Chucker is added first, so it is outermost: it records each request before
        // customTokenInterceptor runs and sees the final response after it. OkHttp calls the
        // authenticator when a response comes back 401.
        return OkHttpClient.Builder()
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(customTokenInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
    }

    /**
     * Urls.BASE_URL is read here, once, when the singleton Retrofit is first needed.
     */
    @Provides
    @Singleton
    fun provideRetrofit(converterFactory: Converter.Factory, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Urls.BASE_URL)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
    }
}

/**
 * NotificationListResponse is a Java list class, so it is read and written as a plain JSON array.
 */
object NotificationListSerializer : KSerializer<NotificationListResponse> {
    private val list = ListSerializer(NotificationListResponseItem.serializer())

    /**
     * The descriptor is the list's, so the Json reads and writes this type as an array.
     * deserialize decodes a list and copies its items into a new NotificationListResponse.
     */
    override val descriptor = list.descriptor

    override fun deserialize(decoder: Decoder) =
        NotificationListResponse().apply { addAll(decoder.decodeSerializableValue(list)) }

    override fun serialize(encoder: Encoder, value: NotificationListResponse) =
        encoder.encodeSerializableValue(list, value)
}
