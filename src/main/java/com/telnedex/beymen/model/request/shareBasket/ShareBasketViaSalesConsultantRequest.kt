/*
 * Carries a single cart share id, which must not be null.
 */
package com.telnedex.beymen.model.request.shareBasket

data class ShareBasketViaSalesConsultantRequest(
    val cartShareId: String,
)
