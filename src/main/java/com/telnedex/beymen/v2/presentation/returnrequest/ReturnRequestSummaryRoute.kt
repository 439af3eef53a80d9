/*
 * Bundles a return request's shipping preference, addresses, delivery date, cargo code, order and
 * shipment identifiers, media and item lists into one value that kotlinx.serialization can encode
 * and decode.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ShippingPreferenceType
import kotlinx.serialization.Serializable

/**
 * Only promotionProducts has no default, so every construction must pass it, even as null. Nested
 * types such as AddressModel and CancelReturnItem must be serializable too.
 */
@Serializable
data class ReturnRequestSummaryRoute(
    val shippingPreferenceType: ShippingPreferenceType? = null,
    val deliveryAddress: AddressModel? = null,
    val deliveryDate: String? = null,
    val addressToSentBack: AddressModel? = null,
    val cargoCode: String? = null,
    val mediaModel: MediaModelDataPass? = null,
    val returnData: ArrayList<CancelReturnItem>? = null,
    val isAlternativeDelivery: Boolean? = false,
    val orderId: String? = null,
    val shipmentNumber: String? = null,
    val promotionProducts: ArrayList<CancellableOrderItem>?
)
