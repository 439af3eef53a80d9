/*
 * Generic envelope that Gson fills from a response carrying a typed result, a success flag, an
 * exception and a message.
 */
package com.telnedex.beymen.v2.data.model.base

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.ExceptionModel

open class BaseResponseModelV2<T> {
    /**
     * Each key here also matches its lowercase alternate spelling.
     */
    @SerializedName(value = "Result", alternate = ["result"])
    var result: T? = null
        private set

    @SerializedName(value = "Success", alternate = ["success"])
    var isSuccess:Boolean =false

    @SerializedName(value = "Exception", alternate = ["exception"])
    var exception: ExceptionModel? = null
        private set

    @SerializedName(value = "Message", alternate = ["message"])
    var message: String = ""

    /**
     * This key has no alternate, so only this exact spelling is read.
     */
    @SerializedName("IsOriginFromCheckout")
    var isOriginFromCheckout: Boolean? = null
        private set
}
