/*
 * Holds a sharer name and a customer email, either of which may be null.
 */
package com.telnedex.beymen.model.request.shareBasket

data class ShareBasketRequest(
    val SharerName: String?,
    val CustomerEmail: String?,
)
