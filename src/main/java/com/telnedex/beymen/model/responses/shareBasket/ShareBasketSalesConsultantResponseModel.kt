/*
 * Carries a single non-nullable IsSucceeded Boolean with no default value.
 */
package com.telnedex.beymen.model.responses.shareBasket

data class ShareBasketSalesConsultantResponseModel(
        val IsSucceeded: Boolean
)
