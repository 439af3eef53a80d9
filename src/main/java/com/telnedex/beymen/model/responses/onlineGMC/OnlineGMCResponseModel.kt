/*
 * Bundles a non-null Products list, an optional sharer name and id, and a required TraceId.
 */
package com.telnedex.beymen.model.responses.onlineGMC

data class OnlineGMCResponseModel(
    val Products: List<Product>,
    val SharerName: String?,
    val SharerId: String?,
    val TraceId: String
)
