/*
 * Carries the card details, installment count, campaign code and store used to complete a
 * transaction, with a default for every field.
 */
package com.example.contactlesspaymentapp.model.request

data class CompleteTransactionRequestBodyModel(
    var installmentCount: Int?= 0,
    var additionalCampaignCode: String = "",
    var creditCardName: String = "",
    var creditCardNumber: String = "",
    var creditCardExpireYear: Int = 0,
    var creditCardExpireMonth: Int = 0,
    var creditCardCvv2: String = "",
    var store: Int = 1

) {
    // The no-argument form starts with a single installment.
    constructor() : this(1, "", "", "", 0, 0, "", 1)
}
