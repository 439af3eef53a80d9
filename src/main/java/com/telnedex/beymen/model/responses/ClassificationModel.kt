/*
 * Parcelable pair of a value text and an image URL, read by Gson from the ValueText and ImageUrl
 * keys.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassificationModel(
    @SerializedName("ValueText")
    var valueText: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null
): Parcelable
