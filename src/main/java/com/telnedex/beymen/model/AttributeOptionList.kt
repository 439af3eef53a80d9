/*
 * Holds one Gson-mapped option with its value, label and DocCount.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * Only isChecked is var, so its selection can change in place.
 */
data class AttributeOptionList(
	@SerializedName("Id")
	val id: Int?,

	@SerializedName("ValueText")
	val valueText: String?,

	@SerializedName("IsChecked")
	var isChecked: Boolean?,

	@SerializedName("Value")
	val value: String?,

	@SerializedName("DocCount")
	val docCount: Int?,
)
