/*
 * Holds the Gson-mapped PaymentMethodDisplayName, which stays null when the JSON omits it.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class OrderPaymentModel(
    @SerializedName("PaymentMethodDisplayName") var displayName: String? = null
)
