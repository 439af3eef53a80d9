package com.example.contactlesspaymentapp.utils

import com.example.contactlesspaymentapp.model.response.HTTPErrorModel

/**
 * Carries a status together with optional data and a message; data is null for loading.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {

        fun success(data: Any?): Resource<Any> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Error results carry the parsed HTTP error model together with its message.
         */
        fun error(data: HTTPErrorModel?, message: String): Resource<HTTPErrorModel> {
            return Resource(Status.ERROR, data, message)
        }

        fun loading(): Resource<Nothing> {
            return Resource(Status.LOADING, null, null)
        }
    }
}
