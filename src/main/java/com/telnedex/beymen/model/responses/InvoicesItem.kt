/*
 * Gson maps one invoice's number and file URL here; either may be null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class InvoicesItem(

	@field:SerializedName("Number")
	val number: String?,

	@field:SerializedName("FileUrl")
	val fileUrl: String?
)
