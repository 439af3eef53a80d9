/*
 * Holds one attribute entry that Gson reads from keys such as "ID" and "IsChecked", and that can
 * travel as a Parcelable or go through kotlinx.serialization.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys stay null, and isSort has no SerializedName,
 * so Gson matches it by name.
 */
@Parcelize
@Serializable
data class AttributeModel(
	@SerializedName("ID")
	var iD: String? = null,

	@SerializedName("IsChecked")
	var isChecked: Boolean? = null,

	@SerializedName("IsDisabled")
	var isDisabled: Boolean? = null,

	@SerializedName("ValueText")
	var valueText: String? = null,

	@SerializedName("DisplayName")
	var displayName: String? = null,

	@SerializedName("AttributeCode")
	var attributeCode: String? = null,
	var isSort:Boolean?=null
):Parcelable
