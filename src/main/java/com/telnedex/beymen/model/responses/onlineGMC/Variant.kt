/*
 * Holds one variant's id, value text and quantity, with a mutable IsSelected flag.
 */
package com.telnedex.beymen.model.responses.onlineGMC

data class Variant(
    val DisplayName: String?,
    var IsSelected: Boolean,
    val Quantity: Int,
    val ValueText: String?,
    val VariantId: Int
)
