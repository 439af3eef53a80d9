/*
 * Holds the return-from-home reply: a list of AddressModel entries, date strings and several
 * optional message texts. Every property is nullable and defaults to null, so a reply missing any
 * key still builds and callers must handle null.
 */
package com.telnedex.beymen.v2.data.service

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.AddressModel
import kotlinx.serialization.Serializable

@Serializable
data class ReturnHomeResponseModel(
    @SerializedName("easyReturnFromHome") val easyReturnFromHome: List<AddressModel>? = null,
    @SerializedName("returnFromHomeAvailabilityText") val returnFromHomeAvailabilityText: String? = null,
    @SerializedName("availableReturnDates") val availableReturnDates: List<String>? = null,
    @SerializedName("returnFromHomeCityAvailabilityText") val returnFromHomeCityAvailabilityText: String? = null,
    @SerializedName("returnFromHomeDistrictAvailabilityText") val returnFromHomeDistrictAvailabilityText: String? = null,
    @SerializedName("returnFromHomeNeighborhoodAvailabilityText") val returnFromHomeNeighborhoodAvailabilityText: String? = null,
    @SerializedName("returnFromHomeInvalidAddressText") val returnFromHomeInvalidAddressText: String? = null,
    @SerializedName("returnFromHomeUnavailableLocationText") val returnFromHomeUnavailableLocationText: String? = null,
    @SerializedName("returnFromHomeAddressAvailabilityText") val returnFromHomeAddressAvailabilityText: String? = null
)
