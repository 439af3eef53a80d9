/*
 * Holds a single Count value read from JSON, and count defaults to null.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class CartItemCountModel(
    @SerializedName("Count")
    var count: Int? = null
)
