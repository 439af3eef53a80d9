/*
 * Wraps a Gson city-list reply; result starts empty but stays nullable, so callers must check both
 * cases.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class CityResponseModel(
    @SerializedName("Success") var success: Boolean? = null,
    @SerializedName("Message") var message: String? = null,
    @SerializedName("Result") var result: List<CityModel>? = listOf(),
)
