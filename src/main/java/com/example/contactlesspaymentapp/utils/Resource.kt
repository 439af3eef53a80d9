package com.example.contactlesspaymentapp.utils

import com.example.contactlesspaymentapp.model.response.HTTPErrorModel
import retrofit2.HttpException

/**
 * Carries a status together with optional data and a message; data is null for loading.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {

        fun success(response: Any?): Resource<Any> {
            return Resource(Status.SUCCESS, response, null)
        }

        /**
         * Error results carry the parsed HTTP error model together with its message.
         */
        fun error(data: HTTPErrorModel?, message: String): Resource<HTTPErrorModel> {
            return Resource(Status.ERROR, data, message)
        }

        fun badRequestError(e: HttpException): Resource<HTTPErrorModel> {
            return error(null, getErrorMessage(e))
        }

        fun unprocessableOrServerError(e: HttpException): Resource<HTTPErrorModel> {
            val errorBody = e.response()?.errorBody()
            return error(if (errorBody != null) IntentUtil.gson.fromJson(errorBody.string(), HTTPErrorModel::class.java) else HTTPErrorModel(), "Hata oluştu lütfen tekrar deneyiniz.")
        }

        fun loading(): Resource<Nothing> {
            return Resource(Status.LOADING, null, null)
        }
    }
}
