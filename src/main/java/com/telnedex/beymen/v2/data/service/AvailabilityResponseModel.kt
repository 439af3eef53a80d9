/*
 * Holds one JSON flag that stays null when its key is missing, and @Parcelize lets it travel in a
 * Bundle.
 */
package com.telnedex.beymen.v2.data.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AvailabilityResponseModel(
    @SerializedName("isAvailableForEasyReturnFromHome")
    val isAvailableForEasyReturnFromHome: Boolean? = null,
) : Parcelable
