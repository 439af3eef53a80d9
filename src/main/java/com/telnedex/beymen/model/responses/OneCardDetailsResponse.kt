/*
 * Gson maps a Data payload, success flag and error message list here; absent keys leave null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class OneCardDetailsResponse(

	@field:SerializedName("Data")
	var data: Data? = null,

	@field:SerializedName("IsSucceeded")
	var isSucceeded: Boolean? = null,

	@field:SerializedName("ErrorMessages")
	var errorMessages: List<String>? = null
)
