/*
 * Splits an expiry, given as a decimal string of seconds, into hour, minute, leftover-second and
 * millisecond parts using Joda-Time periods.
 */
package com.example.contactlesspaymentapp.utils

import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Seconds

/**
 * A null input returns the all-zero default, and a non-numeric string throws NumberFormatException
 * from toInt.
 */
fun parseExpireTime(expireTime: String?):ExpireTimeDifferenceCurrentTime{
    var newExpire = ExpireTimeDifferenceCurrentTime()
    val totalHour = expireTime?.let { Seconds.seconds(it.toInt()).toStandardHours().hours }
    // Hours and minutes are both truncated totals, not clock fields: "3700" gives hour 1, minute
    // 61 and seconds 3700 - 3660 = 40.
    val totalMinutes = expireTime?.let { Seconds.seconds(it.toInt()).toStandardMinutes().minutes }
    val totalSeconds = expireTime?.let { Seconds.seconds(it.toInt()).seconds }
    // Example "125": hour 0, minute 2, seconds 125 - 120 = 5, milliSeconds 5000 +
    // 120000 = 125000.
    totalSeconds?.let { totalSecond ->
        totalMinutes?.let { totalMinute ->
            totalHour?.let { totalHour2 ->
                newExpire = ExpireTimeDifferenceCurrentTime(
                    totalHour2,
                    totalMinute,
                    seconds = totalSecond -(totalMinute *60),
                    milliSeconds = ((totalSecond -(totalMinute *60)) *1000).toLong() + (totalMinute *60)*1000   //total milli second
                )
            }
        }
    }
    return newExpire
}
