/*
 * Holds one cart-history variant, and every field is nullable and starts as null.
 */
package com.telnedex.beymen.model.responses

data class CartHistoryVariantItem(
    var VariantId: Int? = null,
    var IsSelected: Boolean? = null,
    var Quantity: Int? = null,
    var DisplayName: String? = null,
    var ValueText: String? = null
)
