/*
 * Gson maps same-day delivery status JSON keys onto these nullable fields, and keys missing from
 * the payload stay null.
 */
package com.telnedex.beymen.model.responses.sfSettings

import com.google.gson.annotations.SerializedName

data class SameDayDeliveryStatusResponse(
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("isLocationDisabled") val isLocationDisabled: Boolean? = null,
    @SerializedName("storeCodes") val storeCodes: Int? = null
)
