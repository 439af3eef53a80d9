/*
 * Names one shared product by its product id and variant id, both nullable.
 */
package com.telnedex.beymen.model.request.onlinegmc

data class ShareItemRequestModel(
    var productId: Int?,
    var variantId: Int?
)
