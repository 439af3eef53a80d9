/*
 * Gson maps a transaction status reply onto this class: id, code, status, store, expiry, amounts
 * and two flags. Keys absent from the JSON keep their defaults, so store reads 1 and both flags
 * read true.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

/**
 * masterpassAmount alone is declared nullable, and it reads the capitalised JSON key
 * MasterpassAmount, unlike the camel-case keys of the other fields.
 */
data class TransactionResponseStatusModel(
        @SerializedName("transactionId")
        val transactionId: String = "",
        @SerializedName("code")
        val code: Long = 0,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("store")
        val store: Int = 1,
        @SerializedName("expireTime")
        val expireTime: String = "",
        @SerializedName("expireSeconds")
        val expireSeconds: String = "",
        @SerializedName("amount")
        val amount: Float = 0f,
        @SerializedName("MasterpassAmount")
        val masterpassAmount: String? = "",
        @SerializedName("externalCode")
        val externalCode: String = "",
        @SerializedName("isInstallmentAvailable")
        val isInstallmentAvailable : Boolean = true,
        @SerializedName("formattedAmount")
        val formattedAmount: String = "",
        @SerializedName("isCustomerInStore")
        val isCustomerInStore: Boolean = true
)
