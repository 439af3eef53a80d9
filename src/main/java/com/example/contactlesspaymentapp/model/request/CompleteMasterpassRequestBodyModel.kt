/*
 * Carries the tokens, reference number, installment count and masked card needed to complete a
 * Masterpass payment.
 */
package com.example.contactlesspaymentapp.model.request

data class CompleteMasterpassRequestBodyModel (
    var clientToken: String = "",
    var transactionToken: String? = "",
    var referenceNo: String = "",
    var installmentCount: Int = 0,
    var maskedCreditCardNumber: String
) {
    /**
     * This constructor exists because maskedCreditCardNumber has no default, so every field must
     * be given here, each starting empty or zero.
     */
    constructor() : this("", "", "", 0, "")
}
