/*
 * Gson fills this confirmation code and phone from the named JSON keys.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class OneCardControlResponse(

	@field:SerializedName("ConfirmationCode")
	var confirmationCode: String? = null,

	@field:SerializedName("Phone")
	var phone: String? = null
) {

	override fun toString(): String {
		// Null fields print as 'null' inside the quotes.
		return "OneCardControlResponse{confirmationCode = '$confirmationCode',phone = '$phone'}"
	}
}
