/*
 * Route to the success screen. Because the response is not a primitive, it is passed as a
 * navigation argument through the custom NavType registered in the graph's typeMap.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import kotlinx.serialization.Serializable

@Serializable
data class OrderCancellationSuccessRoute(
    val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse? = null
)
