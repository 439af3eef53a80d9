/*
 * Holds an order code and an email; Gson uses these capitalised property names as keys.
 */
package com.telnedex.beymen.model.ordertracking

data class SendOtpRequest(
    val OrderCode: String,
    val Email: String
)
