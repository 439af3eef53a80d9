/*
 * Turns a failure from a network call into a TelnenixApiError category.
 */
package com.telnenix.sdk.util.extension

import com.telnenix.sdk.data.remote.error.TelnenixApiError
import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * Maps network failures to TelnenixApiError categories; IOException is tested before HttpException
 * and TimeoutException.
 */
internal fun Throwable.mapToTelnenixApiError(): TelnenixApiError {
    return when (this) {
        is IOException -> TelnenixApiError.connectionError(this)
        is TimeoutException -> TelnenixApiError.timeOutError(this)
        is HttpException -> {
            val code = this.response()?.code()
            val errorBody = this.response()?.errorBody()

            // Codes 400 to 499 give apiError with body and message, and 500 to 599 give
            // serverError; 404 becomes apiError and 503 serverError. A missing response leaves
            // code null, which falls to unknownError, so the !! only runs with a code present.
            when (code) {
                in 400..499 -> {
                    TelnenixApiError.apiError(this, code!!, errorBody, this.message())
                }
                in 500..599 -> {
                    TelnenixApiError.serverError(this, code!!)
                }
                else -> TelnenixApiError.unknownError(this)
            }
        }
        else -> {
            TelnenixApiError.unknownError(this)
        }
    }
}
