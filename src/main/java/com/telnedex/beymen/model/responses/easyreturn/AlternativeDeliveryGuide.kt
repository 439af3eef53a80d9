/*
 * Carries the text, title and content URL of an alternative delivery guide, parsed from a JSON
 * response.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * Serializable ignores Gson's SerializedName, so under kotlinx.serialization the keys are the
 * property names.
 */
@Serializable
data class AlternativeDeliveryGuide(
    @SerializedName("Text")
    val textDelivery: String?,
    @SerializedName("Title")
    val titleDelivery: String?,
    @SerializedName("ContentUrl")
    val contentUrl: String?
)
