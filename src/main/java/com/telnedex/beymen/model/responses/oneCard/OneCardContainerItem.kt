/*
 * One entry in a container; every field defaults to null, so isSelected may be null rather than
 * false.
 */
package com.telnedex.beymen.model.responses.oneCard

data class OneCardContainerItem(
    val priceValueText: String? = null,
    val title: String? = null,
    val id: String? = null,
    var isSelected: Boolean? = null
)
