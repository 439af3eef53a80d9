/*
 * Holds header and path values for completing a transaction; client defaults to ANDROID and
 * clientVersion to empty.
 */
package com.example.contactlesspaymentapp.model.request

data class CompleteTransactionHeaderAndPathRequestModel(
    var code: Long? = 0,
    var customerGuid: String? = "",
    var client: String = "ANDROID",
    var clientVersion: String = ""
)
