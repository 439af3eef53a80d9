/*
 * Gives each transaction state its snake_case string form in status; no lookup from a string back
 * to a constant is defined here.
 */
package com.example.contactlesspaymentapp.utils

enum class TransactionStatus(val status:String) {
    CashierWaiting("cashier_waiting"),
    PaymentWaiting("payment_waiting"),
    PaymentCancelled("payment_cancelled"),
    TransactionCancelled("transaction_cancelled"),
    PaymentFailed("payment_failed"),
    TransactionReturned("transaction_returned"),
    TransactionCompleted("transaction_completed"),

}
