/*
 * A titled group of items; both fields default to null when omitted.
 */
package com.telnedex.beymen.model.responses.oneCard

data class OneCardContainer(
    val containerItems: List<OneCardContainerItem>? = null,
    val containerTitle: String? = null
)
