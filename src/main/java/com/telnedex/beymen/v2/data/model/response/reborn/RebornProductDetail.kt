/*
 * Holds one product's detail as Gson parses it, with its features and tracking data as key-value
 * fields.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves null.
 */
data class RebornProductDetail(
    @SerializedName("image") val image: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("features") val features: List<RebornKeyValueField>?,
    @SerializedName("trackingCode") val trackingCode: RebornKeyValueField?,
    @SerializedName("trackingUrl") val trackingUrl: RebornKeyValueField?
)
