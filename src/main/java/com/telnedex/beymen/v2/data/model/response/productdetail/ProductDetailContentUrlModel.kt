/*
 * Carries a product detail response's content strings, each read by Gson from the capitalized JSON
 * key given in its SerializedName annotation.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a key absent from the JSON leaves that field null.
 */
@Serializable
data class ProductDetailContentUrlModel (
    @SerializedName("Delivery")
    val delivery:String?,
    @SerializedName("Shipment")
    val shipment:String?,
    @SerializedName("OneCard")
    val oneCard:String?,
    @SerializedName("SizeChartUrl")
    val sizeChartUrl:String?,
    @SerializedName("ShipmentAndDelivery")
    val shipmentAndDelivery:String?,
    @SerializedName("PreOwnedStatus")
    val preOwnedStatus:String?
)
