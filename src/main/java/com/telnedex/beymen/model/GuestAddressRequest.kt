/*
 * Request body sending billing and shipping address ids together with the neighborhood, district,
 * city and free-text address.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so callers must pass all six arguments, though any may be null.
 */
data class GuestAddressRequest(
    @SerializedName("BillingAddressId")
    var billingAddressId: Int?,
    @SerializedName("ShippingAddressId")
    var shippingAddressId: Int?,
    @SerializedName("NeighborhoodName")
    var neighborhoodName: String?,
    @SerializedName("DistrictName")
    var districtName: String?,
    @SerializedName("CityName")
    var cityName: String?,
    @SerializedName("AddressText")
    var addressText: String?,
)
