/*
 * Gson model pairing an optional expiry date string with an optional amount.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class History(
    @SerializedName("ExpDate") var expDate: String ?=null,
    @SerializedName("Amount") var amount: Double ?=null)
