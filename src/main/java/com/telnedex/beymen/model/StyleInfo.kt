/*
 * Holds text styling values read from the hyphenated JSON keys font-weight, font-color and
 * font-icon, which cannot be Kotlin names and so need SerializedName.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelable lets this be written to an Android Parcel.
 */
@Parcelize
data class StyleInfo(

	@field:SerializedName("font-weight")
	var fontWeight: String? = null,

	@field:SerializedName("font-color")
	var fontColor: String? = null,

	@field:SerializedName("font-icon")
	var fontIcon: String? = null,
) : Parcelable
