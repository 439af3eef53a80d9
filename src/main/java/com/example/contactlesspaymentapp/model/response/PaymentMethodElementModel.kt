/*
 * Describes one payment method, read by Gson from the displayName, code and description keys.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodElementModel(
    @SerializedName("displayName")
    var displayName: String = "",

    @SerializedName("code")
    var code: String = "",

    @SerializedName("description")
    var description: String = ""
)
