/*
 * Carries store, card number, a nullable code defaulting to zero, and client details.
 */
package com.example.contactlesspaymentapp.model.request

data class InstallmentsRequestModel (
    var store: Int = 1,
    var creditCardNumber: String="",
    var code: Long? = 0,
    var client:String = "ANDROID",
    var clientVersion : String = "",
    var customerGuid : String? = "",
    )
