/*
 * Retries a request once with a refreshed token when the server answers 453. It calls getnewtoken
 * with the stored token, saves the new_token field of the JSON reply into PreferenceLab, and
 * replays the original request with that token. Any failure in the refresh hands back the original
 * 453 response unchanged.
 */
package com.fenverio.data.net.net

import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.remote.Urls
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class CustomTokenInterceptor(private val preferenceLab: PreferenceLab) : Interceptor {

    /**
     * A bare client with no interceptors, so the refresh call itself is never intercepted.
     */
    private val client = OkHttpClient()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 453) {
            val userAccessToken = preferenceLab.userAccessToken ?: return response
            val newTokenRequest =
                Request.Builder().url(Urls.BASE_URL + "getnewtoken").get()
                    .header("X-Authorization", userAccessToken)
                    .build()

            val getNewTokenResponse = runCatching { client.newCall(newTokenRequest).execute() }.getOrNull()

            if (getNewTokenResponse != null && getNewTokenResponse.isSuccessful) {
                val result = getNewTokenResponse.body?.string()
                val newToken = try {
                    JSONObject(result.orEmpty()).getString("new_token")
                } catch (ex: Exception) {
                    null
                } ?: return response

                preferenceLab.userAccessToken = newToken

                // The 453 response is closed before proceeding again, because only the replayed
                // response is handed back and this one's body would otherwise stay open.
                response.close()
                return chain.proceed(
                    request.newBuilder()
                        .header(
                            "X-AUTHORIZATION", newToken
                        ).build()
                )
            } else {
                getNewTokenResponse?.close()
                return response
            }
        }

        return response
    }
}
