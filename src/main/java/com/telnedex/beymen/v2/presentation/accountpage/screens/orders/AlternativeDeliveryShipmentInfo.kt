/*
 * Gson fills the nullable shipment text and content URL for alternative delivery from their JSON
 * keys; only the URL is readable, through getContentUrl, and may be null.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

data class AlternativeDeliveryShipmentInfo(@SerializedName("AlternativeDeliveryShipmentText") private var alternativeDeliveryShipmentText: String?,
                                           @SerializedName("AlternativeDeliveryShipmentContentUrl") private var alternativeDeliveryShipmentContentUrl: String?) {
    fun getContentUrl(): String? {
        return alternativeDeliveryShipmentContentUrl
    }
}
