/*
 * Holds the shipment details of an easy-return response, including tracking values, expiry values,
 * cargo info and optional alternative-delivery details.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentInfoData(
    @SerializedName("TrackingNumber")
    var TrackingNumber: String? = null,
    @SerializedName("TrackingUrl")
    var TrackingUrl: String? = null,
    @SerializedName("ExpiryDate")
    var ExpiryDate: String? = null,
    @SerializedName("ExpiryDateRaw")
    var expiryDateRaw: String? = null,
    @SerializedName("CargoInfo")
    var CargoInfo: CargoInfo,
    @SerializedName("IsAlternativeDelivery")
    val isAlternativeDelivery:Boolean = false,
    @SerializedName("AlternativeDeliveryShipmentInfo")
    val alternativeDeliveryShipmentInfo: AlternativeDeliveryShipmentInfo? =  null
)
