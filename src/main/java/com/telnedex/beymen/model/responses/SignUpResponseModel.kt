/*
 * Holds the sign-up reply parsed by Gson: a success flag, a message and a list of error models.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.SignUpErrorModel

/**
 * Result starts as an empty list, but an explicit JSON null still leaves it null.
 */
data class SignUpResponseModel (
    @SerializedName("Success")
    var isSuccess:Boolean? = null,

    @SerializedName("Message")
    var message: String? = null,

    @SerializedName("Result")
    var result: List<SignUpErrorModel>? = emptyList()
)
