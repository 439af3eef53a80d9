/*
 * Gson request body that sends an identity number as a String, which keeps any leading zeros.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class IdentityVerificationRequestModel(
    @SerializedName("identityNumber")
    val identityNumber: String
)
