/*
 * Request data for preparing a completion: code, card number, store, customer, client and client
 * version, each tagged with a key name.
 */
package com.example.contactlesspaymentapp.model.request

import com.example.contactlesspaymentapp.model.SerializedName

/**
 * Omitted arguments fall back to defaults, such as code 1.
 */
data class PrepareToCompleteRequestModel(
    @SerializedName("Code")
    var code: Long?=1,
    @SerializedName("CreditCardNumber")
var creditCardNumber:String ="",
    @SerializedName("X-StoreId")
    var store: Int = 1,
    @SerializedName("Customer")
    var customerGuid: String? = "",
    @SerializedName("C")
    var client: String = "ANDROID",
    @SerializedName("ClientVersion")
    var clientVersion: String? = "5.0.0"

)
