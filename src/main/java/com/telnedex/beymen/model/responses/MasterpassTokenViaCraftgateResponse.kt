/*
 * Gson-filled result of a Masterpass token request: token, reference id and order number, each
 * nullable.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class MasterpassTokenViaCraftgateResponse(

	@field:SerializedName("Token")
	val token: String?,

	@field:SerializedName("ReferenceId")
	val referenceId: String?,

	@field:SerializedName("OrderNo")
	val orderNo: String?
)
