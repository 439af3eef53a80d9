/*
 * Serializable pair of an agreement code and whether it is approved.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class AgreementCodeDecision(
    @SerializedName("code") val code: String,
    @SerializedName("isApproved") val isApproved: Boolean
)
