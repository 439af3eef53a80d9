/*
 * Holds agreement text, which is null when none is given.
 */
package com.example.contactlesspaymentapp.model.response

data class AgreementsResponseModel(
    var agreementText: String? = null,
)
