/*
 * Response for a completed GarantiPay step: provision code, bank name, bank id, bank code and
 * provider code, mapped from JSON by Gson.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class CompleteGarantiPayResponseModel(
    @SerializedName("provisionCode")
    var provisionCode: String = "",
    @SerializedName("bank")
    var bank: String = "",
    @SerializedName("bankId")
    var bankId: Int = 0,
    @SerializedName("bankCode")
    var bankCode: String = "",
    @SerializedName("providerCode")
    var providerCode: String = ""
)
