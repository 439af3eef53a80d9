/*
 * Pairs a nullable Long transaction code with a reference id string.
 */
package com.example.contactlesspaymentapp.model.request

data class CompleteCraftgateMasterpassRequestModel(
    var transactionCode: Long? = 0,
    var referenceId: String = ""
)
