/*
 * Gson-parsed result of a checkout amount check: a success flag, previous and actual amounts, and
 * an error text.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class CheckoutAmountControl(
    @SerializedName("IsSucceed") var isSucceed: Boolean? = null,
    @SerializedName("PreviousAmount") var previousAmount: Double? = null,
    @SerializedName("ActualAmount") var actualAmount: Double? = null,
    @SerializedName("Error") var error: String? = null
)
