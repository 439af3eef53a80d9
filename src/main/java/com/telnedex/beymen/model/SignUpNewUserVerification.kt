/*
 * Holds the customer id and email that Gson reads from the CustomerId and MdmEmail keys;
 * customerId defaults to 0 when absent.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class SignUpNewUserVerification(

	@field:SerializedName("CustomerId")
	var customerId: Int = 0,

	@field:SerializedName("MdmEmail")
	var mdmEmail: String? = null
)
