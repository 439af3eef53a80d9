/*
 * Pairs a Key string with a list of Value strings.
 */
package com.telnedex.beymen.model.responses.signedUserChangedPassword

data class ErrorResponse(
    val Key: String,
    val Value: List<String>
)
