/*
 * Holds one city read from JSON, with two availability flags named through SerializedName.
 */
package com.telnedex.beymen.model.responses.deliveryStore

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an absent
 * flag keeps its default.
 */
data class ClickCollectCityResponseModel(
    var Id: Int? = null,
    var Name: String? = null,
    @SerializedName("IsAvailableForExternalSellers")
    val isAvailableForExternalSellers: Boolean = false,
    @SerializedName("IsCityActive")
    val isCityActive: Boolean = true
)
