/*
 * Carries store, card number and client details for a campaign query; store defaults to one.
 */
package com.example.contactlesspaymentapp.model.request

data class InstallmentCampaignRequestModel(
    var store: Int = 1,
    var creditCardNumber: String="",
    var client:String = "ANDROID",
    var clientVersion : String = "",
    var customerGuid : String? = "",
)
