/*
 * Pairs the text of an alternative delivery shipment with its content URL, both of which may be
 * null.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * No field has a default, so code that builds this class must pass both values, even if they are
 * null.
 */
@Serializable
data class AlternativeDeliveryShipmentInfo(
    @SerializedName("AlternativeDeliveryShipmentText")
    val alternativeDeliveryShipmentText: String?,
    @SerializedName("AlternativeDeliveryShipmentContentUrl")
    val alternativeDeliveryShipmentContentUrl: String?
)
