/*
 * Gson model of an error body with a message and a numeric code.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class HTTPErrorModel(
    @SerializedName("error")
    var error: String = "",
    @SerializedName("errorCode")
    var errorCode: Int = 0
)
