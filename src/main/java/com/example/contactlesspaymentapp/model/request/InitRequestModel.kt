/*
 * Carries client name, version, customer identifier and a store id defaulting to one.
 */
package com.example.contactlesspaymentapp.model.request

data class InitRequestModel(
    var client:String = "ANDROID",
    var clientVersion : String = "",
    var customerGuid : String? = "",
    var storeId: Int? = 1,
)
