/*
 * Carries five optional strings, one per delivery case named by its JSON key, which Gson fills
 * through each @SerializedName annotation.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves that property null.
 */
data class TwentyFourHoursCargoInfo(
    @SerializedName("AllProductsAreAvailableForTwentyFourHourCargo")
    var allProductsAreAvailableForTwentyFourHourCargo: String? = null,
    @SerializedName("SomeProductsAreAvailableForTwentyFourHourCargo")
    var someProductsAreAvailableForTwentyFourHourCargo: String? = null,
    @SerializedName("SameDayDeliveryAndSomeProductsAreAvailableForTwentyFourHourCargo")
    var sameDayDeliveryAndSomeProductsAreAvailableForTwentyFourHourCargo: String? = null,
    @SerializedName("AllProductsConformToStandardCargo")
    var allProductsConformToStandardCargo: String? = null,
    @SerializedName("SameDayDeliveryAndAllProductsConformToStandardCargo")
    var sameDayDeliveryAndAllProductsConformToStandardCargo: String? = null
)
