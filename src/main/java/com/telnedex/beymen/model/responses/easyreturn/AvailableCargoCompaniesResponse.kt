/*
 * Holds the JSON response listing the cargo companies available for an easy return, with an
 * optional address and alternative-delivery guide; each property maps to its key through
 * @SerializedName.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.AddressModel

data class AvailableCargoCompaniesResponse(

    @SerializedName("Address")
    var Address: AddressModel?,

    @SerializedName("AvailableCargoCompanies")
    var AvailableCargoCompanies: List<AvailableCargoOptions>,

    @SerializedName("AlternativeDeliveryGuide")
    var alternativeDeliveryGuide: AlternativeDeliveryGuide?,

    @SerializedName("IsAlternativeDelivery")
    val isAlternativeDelivery: Boolean = false
)
