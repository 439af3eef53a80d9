/*
 * Holds one returnable address read from JSON, with Gson mapping each key to a field through
 * SerializedName.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; when keys are absent,
 * addressId stays 0, the text fields stay empty and addressDescription stays null.
 */
data class AddressReturnable(
    @SerializedName("addressId")
    var addressId: Int? = 0,
    @SerializedName("AddressDescription")
    var addressDescription: String? = null,
    @SerializedName("AddressText")
    var addressText: String? = "",
    @SerializedName("CountryName")
    var countryName: String? = "",
    @SerializedName("CityName")
    var cityName: String? = "",
    @SerializedName("DistrictName")
    var districtName: String? = "",
    @SerializedName("NeighborhoodName")
    var neighborhoodName: String? = ""
)
