/*
 * Runs a suspending request and folds its outcome into a Resource: a value passes as success
 * unless it is a BaseApiResponse whose status isn't 200, and thrown errors become error resources
 * tagged by kind.
 */
package com.fenverio.data.net.net

import com.google.gson.Gson
import com.fenverio.data.model.BaseApiResponse
import com.fenverio.data.model.BaseErrorResponse
import com.fenverio.data.model.vo.Resource
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import timber.log.Timber

suspend inline fun <T : Any> newStoreCall(crossinline function: suspend () -> T): Resource<T> {
    return try {
        val fetchData = function()
        if (fetchData !is BaseApiResponse<*> || fetchData.status == 200)
            Resource.success(fetchData)
        else Resource.error(null, fetchData, "Something went wrong", 3)
    } catch (ex: Throwable) {
        // Rethrown so coroutine cancellation still propagates instead of turning into an error
        // result.
        if (ex is CancellationException) throw ex
        if (ex is IOException) Resource.error(ex, null, "IO-Something went wrong", 1)
        else if (ex is HttpException) {
            try {
                val errorJsonString = ex.response()?.errorBody()?.string()
                // With no error body, fromJson returns null and reading message_en throws, which
                // lands in the fallback below with the same HTTP code.
                val errorResponse = Gson().fromJson(errorJsonString, BaseErrorResponse::class.java)
                Resource.error(ex, null, errorResponse.message_en, ex.code())
            } catch (e: Exception) {
                val errorMessage = "Something went wrong"
                Timber.e("Error body: ", e.message ?: "")
                Resource.error(ex, null, errorMessage, ex.code())
            }
        } else Resource.error(null, null, "Something went wrong", 2)
    }
}
