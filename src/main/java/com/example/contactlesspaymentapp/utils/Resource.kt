/*
 * Wraps a result as a Status with optional data and an optional message, built through companion
 * factories for success, error, loading and two HTTP error cases. Error messages come from
 * getErrorMessage or from a fixed Turkish default text.
 */
package com.example.contactlesspaymentapp.utils

import com.example.contactlesspaymentapp.model.response.HTTPErrorModel
import retrofit2.HttpException

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(data: T?, message: String): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        /**
         * The message comes from the error body through getErrorMessage, and the data is always
         * null.
         */
        fun badRequestError(e: HttpException): Resource<Nothing> {
            return error(null, getErrorMessage(e))
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> unprocessableOrServerError(e: HttpException): Resource<T> {
            val errorBody = e.response()?.errorBody()
            // Without a body, an empty HTTPErrorModel is used. The cast to T is unchecked, so the
            // caller's T must accept an HTTPErrorModel or a ClassCastException appears where the
            // data is read.
            val errorModel = if (errorBody != null) IntentUtil.gson.fromJson(errorBody.string(), HTTPErrorModel::class.java) else HTTPErrorModel()
            return error(errorModel as T?, "Hata oluştu lütfen tekrar deneyiniz.")
        }

        fun loading(): Resource<Nothing> {
            return Resource(Status.LOADING, null, null)
        }
    }
}
