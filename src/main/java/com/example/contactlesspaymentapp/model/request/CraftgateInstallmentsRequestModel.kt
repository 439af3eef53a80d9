/*
 * Carries an installment query's price, card bin number and client details as mutable fields.
 */
package com.example.contactlesspaymentapp.model.request

data class CraftgateInstallmentsRequestModel(
    var transactionCode: Int?=null,
    var price: Double?=0.0,
    var binNumber: Int?=0,
    var client:String = "ANDROID",
    var clientVersion : String = "",
    var customerGuid : String? = "",
)
