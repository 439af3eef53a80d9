/*
 * Pairs a numeric communication type with a nullable preference flag, using capitalized JSON keys.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class CommunicationPreferences(
    @SerializedName("CommunicationType")
    val communicationType: Int?,
    @SerializedName("Preference")
    val preference: Boolean?
)
