/*
 * Holds an optional order id, seller code and seller name in serializable form, each defaulting to
 * null.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import kotlinx.serialization.Serializable

@Serializable
data class OrderReturnRoute(
    val orderId: String? = null ,
    val sellerCode:String? = null,
    val sellerName:String? = null
)
