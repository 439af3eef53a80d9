/*
 * Holds one nullable Url string that defaults to empty when omitted.
 */
package com.telnedex.beymen.model.responses.shareBasket

data class ShareBasketResponseModel(
        val Url: String? = ""
)
