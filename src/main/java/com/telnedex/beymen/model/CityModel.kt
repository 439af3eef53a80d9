/*
 * Holds one selectable city option that Gson reads from the Text, Value, Selected and Disabled
 * keys; a missing key stays null.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class CityModel(
    @SerializedName("Text") var text: String? = null,
    @SerializedName("Value") var value: String? = null,
    @SerializedName("Selected") var selected: Boolean? = null,
    @SerializedName("Disabled") var disabled: Boolean? = null,
)
