/*
 * Holds an installment count, a transaction code and card fields; all default to zero or empty
 * text, and only the first two may be null.
 */
package com.example.contactlesspaymentapp.model.request

data class CompleteCraftgateTransactionRequestBodyModel(
    var installmentCount: Int? = 0,
    var transactionCode: String? = "",
    var creditCardName: String = "",
    var creditCardNumber: String = "",
    var creditCardExpireYear: String = "",
    var creditCardExpireMonth: String = "",
    var creditCardCvc: String = ""
)
