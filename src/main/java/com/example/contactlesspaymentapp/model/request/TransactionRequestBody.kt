package com.example.contactlesspaymentapp.model.request

/**
 * isCustomerInStore is nullable and defaults to true; equality still compares both fields.
 */
data class TransactionRequestBody(
    var store: Int = 1,
    var isCustomerInStore: Boolean? = true
) {
    // Only the store is shown in the string form
    override fun toString(): String {
        return "TransactionRequestBody(store=$store)"
    }
}
