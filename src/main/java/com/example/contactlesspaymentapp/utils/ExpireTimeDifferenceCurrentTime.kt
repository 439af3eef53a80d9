/*
 * Holds an expiry as hour, minute, seconds and total milliseconds, each defaulting to zero.
 */
package com.example.contactlesspaymentapp.utils

data class ExpireTimeDifferenceCurrentTime(
    val hour: Int =0,
    val minute: Int =0,
    val seconds: Int =0,
    var milliSeconds: Long = 0
)
