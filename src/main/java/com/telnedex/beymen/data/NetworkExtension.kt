/*
 * Runs a suspending Retrofit call and turns its Response into a StatusModel, either OnSuccess or
 * OnError. Exceptions thrown along the way are caught and returned as OnError. The body's type
 * decides the success rule: BaseResponseModel and BaseContentResponseModel bodies must also report
 * success themselves, while any other body goes by the HTTP status alone.
 */
package com.telnedex.beymen.data

import com.google.gson.Gson
import com.telnedex.beymen.model.responses.BaseContentResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.ErrorResponseModel
import java.io.IOException
import retrofit2.Response

suspend fun <T : Any> safeApiCall(
    call: suspend () -> Response<T>
): StatusModel<T> {
    return try {
        val response = call.invoke()

        if (response.body() is BaseResponseModel<*>) {
            val baseModel = response.body() as? BaseResponseModel<*>

            // Only status 200 counts, so a 201 or 204 goes to OnError, and the body must carry no
            // exception. After that, isSuccess decides.
            if (response.isSuccessful && response.code() == 200 && baseModel?.exception == null) {
                // If isSuccess is null, !! throws, and the catch below turns that into OnError.
                if (baseModel?.isSuccess!!) {
                    OnSuccess(response.body())
                } else {
                    // The whole body is returned as the error payload, so callers read its result.
                    OnError(baseModel.exception, baseModel.message, response.body())
                }
            } else {
                OnError(baseModel?.exception, baseModel?.message, response.body())
            }
        } else if (response.body() is BaseContentResponseModel<*>) {
            val baseModel = response.body() as? BaseContentResponseModel<*>
            // In this model a non-null Message marks failure. For example, a 200 response with
            // Succeed true and a Message set still becomes OnError.
            if (response.isSuccessful && response.code() == 200 && baseModel?.Message == null) {
                if (baseModel?.Succeed!!) {
                    OnSuccess(response.body())
                } else {
                    OnError<T>(msg = baseModel.Message)
                }
            } else {
                OnError<T>(msg = baseModel?.Message)
            }

        } else {
            if (response.isSuccessful) {
                OnSuccess(response.body())
            } else {
                // For a failed plain response, errorBody is parsed as ErrorResponseModel JSON. A
                // null or unparsable error body throws, and the catch turns that into OnError.
                val responseErrorModel: ErrorResponseModel =
                    Gson().fromJson(response.errorBody()!!.string(), ErrorResponseModel::class.java)

                OnError<T>(msg = responseErrorModel.message)
            }
        }
    } catch (e: Exception) {
        // An IOException keeps its message even when it is null. Any other exception falls back to
        // "Error!".
        if (e is IOException) {
            OnError<T>(msg = e.message)
        } else {
            OnError<T>(msg = e.message ?: "Error!")
        }
    }
}
