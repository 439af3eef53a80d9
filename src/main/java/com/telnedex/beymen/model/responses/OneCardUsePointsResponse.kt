/*
 * Gson fills these point-usage fields from the named JSON keys: loyalty, IMF and total points, an
 * OTP flag, priority selection, try count and confirmation code; any missing key leaves null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class OneCardUsePointsResponse(

	@field:SerializedName("UseLoyaltyPoint")
	var useLoyaltyPoint: Double? = null,

	@field:SerializedName("IsOtp")
	var isOtp: Boolean? = null,

	@field:SerializedName("PrioritySelection")
	var prioritySelection: Int? = null,

	@field:SerializedName("UseImfPoint")
	var useImfPoint: Double? = null,

	@field:SerializedName("TotalUsePoint")
	var totalUsePoint: Double? = null,

	@field:SerializedName("TryCount")
	var tryCount: Int? = null,

	@field:SerializedName("ConfirmationCode")
	var confirmationCode: String? = null
)
