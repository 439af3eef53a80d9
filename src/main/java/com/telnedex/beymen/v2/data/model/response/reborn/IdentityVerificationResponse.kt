/*
 * Holds an optional flag, parsed by Gson, that says whether an identity number was valid.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

data class IdentityVerificationResponse(
    @SerializedName("isIdentityNumberValid")
    val isIdentityNumberValid: Boolean? = null
)
