/*
 * Gson model of the Masterpass token reply with its reference ID and order number; each string
 * defaults to empty.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class GenerateMasterpassTokenResponse(
    @SerializedName("token")
    var token: String = "",
    @SerializedName("referenceId")
    var referenceId: String = "",
    @SerializedName("orderNo")
    var orderNo: String = ""
)
