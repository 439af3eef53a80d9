/*
 * Pairs a nullable id with a nullable quantity, with no JSON name mapping.
 */
package com.telnedex.beymen.model

data class FacebookEventsModel(
    val id: String?,
    val quantity: Int?
)
