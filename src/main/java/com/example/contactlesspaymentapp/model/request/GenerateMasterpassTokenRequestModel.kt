/*
 * Holds bin number, transaction code and an installment count defaulting to one.
 */
package com.example.contactlesspaymentapp.model.request

data class GenerateMasterpassTokenRequestModel(
    var binNumber: Int=0,
    var transactionCode: Long? = 0,
    var installment: Int = 1,
)
