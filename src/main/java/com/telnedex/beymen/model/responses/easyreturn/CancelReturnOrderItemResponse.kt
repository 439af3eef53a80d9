/*
 * Holds the reply to cancelling easy-return order items: item and promotion lists, payment and
 * shipment details, guide links, alternative-delivery data and success texts, with Gson keys from
 * @SerializedName and kotlinx.serialization support.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelReturnOrderItemResponse(
    @SerializedName("OrderItems")
    var OrderItems: ArrayList<CancellableOrderItem>?,
    @SerializedName("PromotionItems")
    var PromotionItems: ArrayList<CancellableOrderItem>?,
    @SerializedName("PaymentInfo")
    var PaymentInfo: OrderPaymetInfoResponse?,
    @SerializedName("ShipmentInfo")
    var ShipmentInfo: ShipmentInfoData?,

    @SerializedName("EasyReturnGuideUrls")
    @SerialName("EasyReturnGuideUrls")
    var easyReturnGuideUrls: EasyReturnGuideUrls,

    @SerializedName("AlternativeDeliveryGuide")
    var alternativeDeliveryGuide: AlternativeDeliveryGuide,
    @SerializedName("IsAlternativeDelivery")
    val isAlternativeDelivery: Boolean = false,
    @SerializedName("InvoiceUrl")
    val invoiceUrl: String? = null,

    @SerializedName("EasyReturnSuccessMessageInfo")
    val easyReturnSuccessMessageInfo: String? = null,

    @SerializedName("EasyReturnSuccessMessageInfo2")
    val easyReturnSuccessMessageInfo2: String? = null
)
