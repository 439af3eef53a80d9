/*
 * Groups the payment settings list that applies to one category code, as parsed from JSON.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

data class PaymentSettingsWithCategory(
    @SerializedName("CategoryCode")
    var categoryCode:String,
    @SerializedName("PaymentSettings")
    val paymentSettings: ArrayList<PaymentSettings>
)
