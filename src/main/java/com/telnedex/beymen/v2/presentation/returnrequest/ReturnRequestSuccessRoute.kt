/*
 * Serializable route for the return-request success step; both fields default to null, so it can
 * be built with no arguments.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import kotlinx.serialization.Serializable

@Serializable
data class ReturnRequestSuccessRoute(
    val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse? = null,
    val deliveryAddress: String? = null
)
