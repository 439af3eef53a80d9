/*
 * Holds a store lookup response, with Gson filling the store list, message and success flag from
 * Result, Message and Success.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key stays null, and single entries in result may also be
 * null.
 */
data class StoreResponseModel(

	@field:SerializedName("Result")
	var result: List<StoreModel?>? = null,

	@field:SerializedName("Message")
	var message: String? = null,

	@field:SerializedName("Success")
	var success: Boolean? = null
)
