/*
 * A response wrapper that Gson fills from the Succeed, Message and Data keys, with each field
 * nullable.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

data class SizeChartModel(
	@SerializedName("Succeed")
	val succeed: Boolean?,

	@SerializedName("Message")
	val message: String?,

	@SerializedName("Data")
	val data: Data?
)
