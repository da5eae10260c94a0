/*
 * Checks connectivity before each request, then sends it once while holding a lock on this
 * interceptor. A 453 status clears the stored user and resends the same request with an empty
 * X-AUTHORIZATION header, and that second response is returned. Any other response has its body
 * read into a string and is rebuilt around a copy of that string.
 */
package com.fenverio.data.remote

import android.content.Context
import android.util.Log

import com.fenverio.data.error.NetworkNotAvailableException
import com.fenverio.data.local.Prefs
import com.fenverio.utils.checkNetworkAvailability

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiInterceptor @Inject constructor(
    val context: Context,
    private val sharedPreference: Prefs,
    private val refreshTokenService: RefreshTokenService
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Fails before anything is sent, so no request reaches the network while offline.
        if (!checkNetworkAvailability(context)) {
            throw NetworkNotAvailableException()
        } else {
            // Locking on this instance makes concurrent requests through the interceptor run one
            // at a time, so two threads cannot clear the user and retry at once.
            synchronized(this) {
                lateinit var retryResponse: Response

                val originalRequest = chain.request()
                val originalRequestBuilder = originalRequest.newBuilder()

                val response = chain.proceed(originalRequestBuilder.build())

                // string() reads and consumes the body stream, so from here on the original
                // response body can no longer be handed to callers.
                val bodyString = response.body?.string()

                if (response.code == 453) {
                    // Token expired: drop the stored user and retry with an empty authorization header
                    sharedPreference.clearUser()
                    originalRequestBuilder.removeHeader("X-AUTHORIZATION")
                    originalRequestBuilder.addHeader("X-AUTHORIZATION", "")
                    Log.d("expire token", "")
                    // The retry response is returned as it is, so its body is still unread for the
                    // caller.
                    retryResponse = chain.proceed(originalRequestBuilder.build())
                } else {
                    // The body was consumed above, so rebuild the response with a fresh copy
                    val contentType = response.body?.contentType()
                    val body = bodyString!!.toResponseBody(contentType)
                    retryResponse = response.newBuilder().body(body).build()
                }

                return retryResponse
            }
        }
    }
}
