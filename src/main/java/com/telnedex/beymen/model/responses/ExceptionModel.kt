/*
 * Maps an exception payload from JSON, where Gson reads errorCode and message from the main key or
 * any listed alternate spelling.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class ExceptionModel(
        @SerializedName(value = "ErrorCode",alternate = ["errorCode", "errorcode"])
        val errorCode: Int?,
        @SerializedName(value = "Message",alternate = ["message", "errorMessages"])
        val message: String,
        @SerializedName("InnerException")
        val innerException: String
)
