/*
 * Pairs a sharer id and trace id with a non-null list of shared items.
 */
package com.telnedex.beymen.model.request.onlinegmc

data class OnlineGMCProductRequest(
    var sharerId: String?,
    var items: List<ShareItemRequestModel>,
    var traceId: String?,
)
