/*
 * Pairs a nullable name with a nullable image string read from JSON.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

data class DefaultImageModel(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Image")
    val image: String?
)
