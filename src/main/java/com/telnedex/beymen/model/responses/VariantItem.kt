/*
 * Holds one variant's attributes, selection flag and quantity; every field may be null.
 */
package com.telnedex.beymen.model.responses

data class VariantItem(
    var Id: Int? = null,
    var Attributes: List<AttributeItem>? = null,
    var IsSelected: Boolean? = null,
    var Quantity: Int? = null
)
