/*
 * Gson-filled point limits for a one-card calculation; either is null when its key is missing.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class OneCardCalculatePointResponse(

	@field:SerializedName("MaxUsePoint")
	var maxUsePoint: Double? = null,

	@field:SerializedName("MaxUsableLoyaltyPoint")
	var maxUsableLoyaltyPoint: Int? = null
)
