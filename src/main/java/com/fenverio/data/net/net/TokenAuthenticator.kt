/*
 * Answers OkHttp authentication challenges by fetching a fresh token from getnewtoken with the
 * stored one, saving it, and returning the failed request with that token set. Returning null
 * tells OkHttp to give up and deliver the failed response.
 */
package com.fenverio.data.net.net

import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.remote.Urls
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

class TokenAuthenticator(val preferenceLab: PreferenceLab) : Authenticator {

    private val client = OkHttpClient()

    override fun authenticate(route: Route?, response: Response): Request? {
        var earlierResponse: Response? = response
        var count = 1

        // Counts this response plus its chain of prior responses. A first challenge gives 1, while
        // one that already follows a retry gives 2 or more, so at most one refresh is tried per
        // call.
        while ((earlierResponse?.priorResponse).also { earlierResponse = it } != null) {
            count++
        }

        if (count >= 2) return null

        val userAccessToken = preferenceLab.userAccessToken ?: return null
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
            } ?: return null

            preferenceLab.userAccessToken = newToken

            return response.request.newBuilder()
                .header("X-AUTHORIZATION", newToken).build()
        } else {
            getNewTokenResponse?.close()
            return null
        }
    }
}
