/*
 * Carries a delivery badge's type, display name, available quantity and priority; every field is
 * nullable and defaults to null when its key is absent.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code, so the object can pass through Android intents and
 * bundles.
 */
@Parcelize
@Serializable
data class TopDeliveryInformation(

	@field:SerializedName("BadgeType")
	val badgeType: String? = null,

	@field:SerializedName("BadgeAvaibleQuantity")
	val badgeAvaibleQuantity: Int? = null,

	@field:SerializedName("BadgeDisplayName")
	val badgeDisplayName: String? = null,

	@field:SerializedName("Priority")
	val priority: Int? = null
) : Parcelable
