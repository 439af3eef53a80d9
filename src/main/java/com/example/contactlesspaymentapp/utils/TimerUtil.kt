/*
 * Builds the Turkish remaining-payment-time message in zero-padded MM:SS form.
 */
package com.example.contactlesspaymentapp.utils

fun formatRemainingTime(minutes: Long, seconds: Long): String {
    // Each value under 10 gets a leading zero, so minutes 3 and seconds 7 give 03:07.
    return when {
        minutes >= 10 && seconds >= 10 -> "Ödemenizi tamamlamanız için kalan süre $minutes:$seconds"
        minutes < 10 && seconds >= 10 -> "Ödemenizi tamamlamanız için kalan süre 0$minutes:$seconds"
        minutes >= 10 && seconds < 10 -> "Ödemenizi tamamlamanız için kalan süre $minutes:0$seconds"
        else -> "Ödemenizi tamamlamanız için kalan süre 0$minutes:0$seconds"
    }
}
