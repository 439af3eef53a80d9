/*
 * Records whether 24-hour cargo delivery is available and for what quantity, read by Gson from
 * capitalized keys.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing Available key leaves the value false, while a missing Quantity key leaves it null.
 */
@Parcelize
@Serializable
data class TwentyFourHoursCargoInformation(

	@field:SerializedName("Available")
	var available: Boolean = false,

	@field:SerializedName("Quantity")
	var quantity: Int? = null
) : Parcelable
