/*
 * Holds the guest tracking token that Gson reads from the GuestTrackingToken key, or null when
 * absent.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class UpdateOrderAddressForGuestResponse(

	@field:SerializedName("GuestTrackingToken")
	val guestTrackingToken: String? = null
)
