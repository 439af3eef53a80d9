/*
 * Builds the Turkish payment-success message, with the given amount text prepended.
 */
package com.example.contactlesspaymentapp.utils

fun buildPaymentSuccessMessage(amountStr: String): String {
    return "$amountStr kredi kartınızdan başarıyla tahsil edilmiştir.\n\nİade ve değişim işlemleriniz için faturanızı saklayınız."
}
