/*
 * Response holding the list of AvailableCity entries under availableReturnHomeLocations.
 * @Parcelize generates its Parcelable code, so the list is parcelled with it.
 */
package com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AvailableReturnHomeLocationResponseModel(
    @SerializedName("availableReturnHomeLocations")
    val availableReturnHomeLocations: List<AvailableCity>? = null
) : Parcelable
