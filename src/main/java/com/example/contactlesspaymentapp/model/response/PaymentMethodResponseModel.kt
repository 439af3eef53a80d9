/*
 * Wraps the PaymentMethodElementModel entries that Gson reads from the paymentMethods key.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodResponseModel(
    @SerializedName("paymentMethods")
    var paymentMethods: List<PaymentMethodElementModel> = arrayListOf()
)
