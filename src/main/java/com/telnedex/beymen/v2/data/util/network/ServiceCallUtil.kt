/*
 * Turns suspend service calls into NetworkResult values and exposes them as flows. safeApiCall and
 * safeApiCallWithoutBase run a call, map its success to OnSuccess or OnError, and turn thrown
 * exceptions into OnError, with HTTP failures worded by extractErrorMessage. sendRequest and
 * sendRequestWithoutBase first check connectivity, emit OnError(null) when offline, and otherwise
 * emit OnLoading and then the wrapped result on the IO dispatcher.
 */
package com.telnedex.beymen.v2.data.util.network

import com.google.gson.Gson
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> safeApiCall(function: suspend () -> BaseResponseModelV2<T>): NetworkResult<T?> {
    return try {
        val response = function()
        if (response.isSuccess) {
            NetworkResult.OnSuccess(response.result, response.message)
        } else {
            NetworkResult.OnError(response.message)
        }
    } catch (e: IOException) {
        val application = BeymenApplication.instance
        // A null message marks the failure as lost connectivity, the same signal sendRequest emits
        // when offline; otherwise the IO exception's own message is kept.
        val errorMessage =
            if (application != null && application.internetManager != null && !application.internetManager.isConnected) {
                null
            } else {
                e.message
            }
        NetworkResult.OnError(errorMessage)
    } catch (e: HttpException) {
        val errorMessage = extractErrorMessage(e)
        NetworkResult.OnError(errorMessage)
    } catch (e: Throwable) {
        NetworkResult.OnError(e.message)
    }
}

suspend fun <T> safeApiCallWithoutBase(function: suspend () -> Response<T>): NetworkResult<T?> {
    return try {
        val response = function()
        // Success here comes from the HTTP status rather than a body flag, and message() is the
        // status reason phrase.
        if (response.isSuccessful) {
            NetworkResult.OnSuccess(response.body(), response.message())
        } else {
            NetworkResult.OnError(response.message())
        }
    } catch (e: IOException) {
        val application = BeymenApplication.instance
        val errorMessage =
            if (application != null && application.internetManager != null && !application.internetManager.isConnected) {
                null
            } else {
                e.message
            }
        NetworkResult.OnError(errorMessage)
    } catch (e: HttpException) {
        val errorMessage = extractErrorMessage(e)
        NetworkResult.OnError(errorMessage)
    } catch (e: Throwable) {
        NetworkResult.OnError(e.message)
    }
}


fun extractErrorMessage(e: HttpException): String? {
    return try {
        // Reads the error body as JSON shaped like BaseResponseModelV2 and prefers its non-empty
        // message. A parse failure falls back to the exception's message, and the elvis supplies
        // fixed text when that is null.
        val errorBody = e.response()?.errorBody()?.string()
        if (!errorBody.isNullOrEmpty()) {
            val errorObject = Gson().fromJson(errorBody, BaseResponseModelV2::class.java)
            if (errorObject.message.isNotEmpty()) {
                return errorObject.message
            }
        }
        e.message()
    } catch (exception: Exception) {
        e.message()
    } ?: "Bilinmeyen bir hata oluştu."
}


inline fun <T> sendRequest(
    crossinline serviceCall: suspend () -> BaseResponseModelV2<T>,
    skipInternetCheck: Boolean = false
): Flow<NetworkResult<T?>> = flow {
    val application = BeymenApplication.instance
    // skipInternetCheck, a missing application or a missing internet manager all count as
    // connected, so the request still runs.
    val isInternetConnected =
        skipInternetCheck || application == null || application.internetManager == null ||
                application.internetManager.isConnected

    if (!isInternetConnected) {
        emit(NetworkResult.OnError(null))
        return@flow
    }

    // Collectors get OnLoading before the single result, and flowOn moves both emissions and the
    // call onto Dispatchers.IO.
    emit(NetworkResult.OnLoading)
    emit(safeApiCall { serviceCall() })
}.flowOn(Dispatchers.IO)

inline fun <T> sendRequestWithoutBase(
    crossinline serviceCall: suspend () -> Response<T>,
    skipInternetCheck: Boolean = false
): Flow<NetworkResult<T?>> = flow {
    val application = BeymenApplication.instance
    val isInternetConnected =
        skipInternetCheck || application == null || application.internetManager == null ||
                application.internetManager.isConnected

    if (!isInternetConnected) {
        emit(NetworkResult.OnError(null))
        return@flow
    }

    emit(NetworkResult.OnLoading)
    emit(safeApiCallWithoutBase { serviceCall() })

}.flowOn(Dispatchers.IO)
