/*
 * Carries a resell user's name and identifier, plus an optional email and phone.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

data class ResellUser(
    val ID: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val resellIdentifierNo: String,
    val resellPhone: String?
)
