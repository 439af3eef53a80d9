/*
 * True only for 12-character strings that begin with 905.
 */
package com.example.contactlesspaymentapp.utils

fun isValidTurkishPhone(phoneNumber: String): Boolean {
    return phoneNumber.startsWith("905") && phoneNumber.length == 12
}
