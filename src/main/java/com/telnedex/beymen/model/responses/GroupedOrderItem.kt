/*
 * Gson-mapped response for one group of order items, holding the items, timeline, status, seller,
 * return and shipment data. It also turns its product list into a GroupProductItemModel along with
 * the seller fields.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.model.responses.easyreturn.ShipmentInfoData

/**
 * Every field is nullable, and Gson fills each one from its SerializedName key. The property names
 * can differ from the keys: for example, the key GroupedPaymentInfo fills easyReturnPaymentInfo.
 */
data class GroupedOrderItem(
    @SerializedName("OrderItems") val orderItems: ArrayList<OrderItem>?,
    @SerializedName("Timeline") val timeline: ArrayList<Timeline>?,
    @SerializedName("Status") val status: String?,
    @SerializedName("StatusCode") val statusCode: String?,
    @SerializedName("ReturnCreateTime") val returnCreateTime: String?,
    @SerializedName("ShipmentTrackingUrl") val shipmentTrackingUrl: String?,
    @SerializedName("EasyReturnInfo") val easyReturnInfo: EasyReturnInfo?,
    @SerializedName("GroupedPaymentInfo") val easyReturnPaymentInfo: OrderPaymetInfoResponse?,
    @SerializedName("ShipmentInfo") val easyReturnShipmentInfo: ShipmentInfoData?,
    @SerializedName("SellerName") val sellerName: String?,
    @SerializedName("SellerCode") val sellerCode: String?,
    @SerializedName("ResellReturnInformationText") val resellreturninformationtext: String?,
    @SerializedName("IsResell") val isResell: Boolean?,
    @SerializedName("SellerTitle") var sellerTitle: String? = null,
    @SerializedName("SellerKepAddress") var sellerKepAddress: String? = null,
    @SerializedName("SellerTaxNo") var sellerTaxNo: String? = null,
    @SerializedName("Products") val products: ArrayList<OrderItem>? = null,
    @SerializedName("SellerType") val sellerType: Int? = null
) {
    /**
     * Only products is converted, not orderItems; each entry goes through orderItemToCartItemModel
     * into a new ArrayList. A null products passes null, and an empty list gives an empty
     * ArrayList.
     */
    fun toProductItemModel() = GroupProductItemModel(
        products?.map { it.orderItemToCartItemModel() }?.toCollection(ArrayList()),
        sellerCode,
        sellerName,
        sellerTitle,
        sellerKepAddress,
        sellerTaxNo
    )
}
