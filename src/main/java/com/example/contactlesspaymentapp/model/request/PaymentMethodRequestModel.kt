/*
 * Payment-method request fields, defaulting to store 1 and client "ANDROID".
 */
package com.example.contactlesspaymentapp.model.request

data class PaymentMethodRequestModel(
    var store: Int = 1,
    var customerGuid: String? = "",
    var client: String = "ANDROID",
    var clientVersion: String? = ""
)
