/*
 * Holds a generated token; with no SerializedName, Gson reads the JSON key token.
 */
package com.telnedex.beymen.model.responses

data class HopiGenerateTokenResponse(
    var token: String? = null,
)
