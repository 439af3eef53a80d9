/*
 * Describes one payment of an order as parsed by Gson: method, bank, account, installment count
 * and amount, all nullable.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The InstallmentCount key fills installmentNumber, and Amount is read as a Float.
 */
data class PaymentInfo(
    @SerializedName("PaymentMethodCode")
    val paymentMethodCode: String?,

    @SerializedName("PaymentMethodName")
    val paymentMethodName: String?,

    @SerializedName("BankDisplayName")
    val bankDisplayName: String?,

    @SerializedName("BankCode")
    val bankCode: String?,

    @SerializedName("AccountNumber")
    val accountNumber: String?,

    @SerializedName("InstallmentCount")
    val installmentNumber: Int?,

    @SerializedName("Amount")
    val amount: Float?
)
