/*
 * Holds, as a kotlinx-serializable value, the arguments for opening the return-request screen.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import kotlinx.serialization.Serializable

/**
 * Only promotionProducts lacks a default, so callers must pass it, even as null.
 */
@Serializable
data class ReturnRequestRoute(
    val isAlternativeDelivery: Boolean? = false,
    val returnData: ArrayList<CancelReturnItem>? = null,
    val orderId: String? = null,
    val sellerCode: String? = null,
    val sellerName: String? = null,
    val promotionProducts: ArrayList<CancellableOrderItem>?
)
