/*
 * Holds the easy-return section of a server response as Gson maps it from JSON, with one field for
 * each annotated key.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.easyreturn.AlternativeDeliveryGuide

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null; only
 * alternativeDeliveryGuide is a var and can be reassigned after parsing.
 */
data class EasyReturnInfo(

        @SerializedName("EasyReturnStatus")
        val easyReturnStatus: String?,

        @SerializedName("ShipmentExpireDate")
        val shipmentExpireDate: String?,

        @SerializedName("ShipmentTrackingNumber")
        val shipmentTrackingNumber: String?,

        @SerializedName("ShipmentTrackingUrl")
        val shipmentTrackingUrl: String?,

        @SerializedName("CargoInfo")
        val cargoInfo: String?,

        @SerializedName("ShowShipmentInfo")
        val showShipmentInfo: Boolean?,

        @SerializedName("IsShipmentExpired")
        val isShipmentExpired: Boolean?,

        @SerializedName("EasyReturnId")
        val easyReturnId: Int?,

        @SerializedName("AlternativeDeliveryGuide")
        var alternativeDeliveryGuide: AlternativeDeliveryGuide?
)
