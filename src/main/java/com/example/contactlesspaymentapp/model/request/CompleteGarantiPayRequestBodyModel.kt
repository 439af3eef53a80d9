/*
 * Carries one nullable GarantiPay id for completing a payment, defaulting to an empty string.
 */
package com.example.contactlesspaymentapp.model.request

data class CompleteGarantiPayRequestBodyModel (
    var garantiPayId: String? = "")
