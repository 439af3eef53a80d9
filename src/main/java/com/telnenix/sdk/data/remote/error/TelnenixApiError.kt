package com.telnenix.sdk.data.remote.error

import okhttp3.ResponseBody

/**
 * A failed API call, sorted by its cause: no connection, a timeout, an answer of the API (4xx) or of
 * the server (5xx), or anything else.
 */
class TelnenixApiError private constructor(
    val type: Type,
    override val cause: Throwable,
    val code: Int? = null,
    val errorBody: ResponseBody? = null,
    override val message: String? = cause.message
) : Exception(message, cause) {

    enum class Type { CONNECTION, TIMEOUT, API, SERVER, UNKNOWN }

    companion object {
        fun connectionError(cause: Throwable) = TelnenixApiError(Type.CONNECTION, cause)

        fun timeOutError(cause: Throwable) = TelnenixApiError(Type.TIMEOUT, cause)

        fun apiError(cause: Throwable, code: Int, errorBody: ResponseBody?, message: String?) =
            TelnenixApiError(Type.API, cause, code, errorBody, message)

        fun serverError(cause: Throwable, code: Int) = TelnenixApiError(Type.SERVER, cause, code)

        fun unknownError(cause: Throwable) = TelnenixApiError(Type.UNKNOWN, cause)
    }
}
