/*
 * Gson fills these four optional texts from the JSON keys named in the annotations.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor.
 */
data class EkstreFieldText(

    @SerializedName("AvailableBalance")
    var availableBalance: String? = null,

    @SerializedName("CustomerRelationship")
    var customerRelationship: String? = null,

    @SerializedName("KDVText")
    var kDVText: String? = null,

    @SerializedName("LoyaltyAvailableBalance")
    var loyaltyAvailableBalance: String? = null
)
