/*
 * Wraps one gender id, which Gson writes under the key genderId.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class UpdateGenderModel(

	@field:SerializedName("genderId")
	var genderId: String? = null,
)
