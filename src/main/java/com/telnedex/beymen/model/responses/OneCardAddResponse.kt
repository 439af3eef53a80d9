/*
 * Gson-filled result of adding a card; fields are mutable and null when missing.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class OneCardAddResponse(

	@field:SerializedName("CardNo")
	var cardNo: String? = null,

	@field:SerializedName("TryCount")
	var tryCount: Int? = null,

	@field:SerializedName("ImfAmount")
	var imfAmount: Double? = null,

	@field:SerializedName("LoyaltyAmount")
	var loyaltyAmount: Double? = null
) {
	/**
	 * Overrides the data-class toString; each value is quoted, so a null shows as cardNo = 'null'.
	 */
	override fun toString(): String {
		return "OneCardAddResponse{" +
				"cardNo = '" + cardNo + '\'' +
				",tryCount = '" + tryCount + '\'' +
				",imfAmount = '" + imfAmount + '\'' +
				",loyaltyAmount = '" + loyaltyAmount + '\'' +
				"}"
	}
}
