/*
 * Wraps the list of stores read from the JSON key Stores and is Parcelable, so it can be written
 * to an Android Parcel.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreListModel(

	@field:SerializedName("Stores")
	var Stores: ArrayList<StoreModel>? = null
) : Parcelable
