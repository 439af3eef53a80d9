/*
 * Holds one event name that Gson reads from the settings JSON; it is null when missing.
 */
package com.telnedex.beymen.model.responses.settingsResponse

import com.google.gson.annotations.SerializedName

data class AbIntegrationEvents(
    @SerializedName("ProductDetailClickEventName")
    val productDetailClickEventName: String? = null
)
