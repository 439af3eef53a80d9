/*
 * Wraps a description typed Any alongside a list of ErrorResponse entries.
 */
package com.telnedex.beymen.model.responses.signedUserChangedPassword

data class SignedUserChangePasswordResponseContainer(
    val description: Any,
    val errors: List<ErrorResponse>
)
