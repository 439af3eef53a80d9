/*
 * Maps an error reply's "Message" and "Success" JSON keys into a message and a success flag.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class ErrorResponseModel(
        @SerializedName("Message")
        val message: String,
        @SerializedName("Success")
        val isSuccess: Boolean
)
