/*
 * Gets a new access token with a blocking POST to the base URL and reads it from data.access_token
 * in the JSON reply. It sends the stored access token under a refresh-token header.
 */
package com.fenverio.data.remote

import com.fenverio.data.error.FailedResponseExceptions
import com.fenverio.data.local.Prefs

import java.io.IOException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class RefreshTokenService @Inject constructor(val sharedPreference: Prefs) {

    @Throws(IOException::class)
    fun invalidateAccessToken(): String {
        // A new client built without interceptors, so ApiInterceptor does not apply to this call.
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(Urls.BASE_URL)
            .post("UTF-8".toRequestBody("application/json".toMediaTypeOrNull()))
            .addHeader("refresh-token", sharedPreference.accessToken)
            .build()

        // execute() blocks the calling thread. Any IOException it throws is raised outside the try
        // below and reaches the caller as it is.
        val response = client.newCall(request).execute()
        val responseString = response.body?.string()

        try {
            // Expects a body shaped like {"data":{"access_token":"..."}}. A missing body, a body
            // that is not JSON or a missing key fails here and is rethrown below as
            // FailedResponseExceptions.
            val responseJson = JSONObject(responseString).getJSONObject("data")
            val newAccessToken = responseJson.getString("access_token")
            sharedPreference.accessToken
            return newAccessToken
        } catch (e: Exception) {
            throw FailedResponseExceptions("Error requesting new token")
        }
    }
}
