package com.telnedex.beymen.v2.presentation.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/** Brand and product name on one line, e.g. "Brand Product"; a missing or blank part is left out. */
fun String?.toBrandAndProductText(productName: String?): String =
    listOfNotNull(this, productName).filter { it.isNotBlank() }.joinToString(" ")

/**
 * A server time (yyyy-MM-dd'T'HH:mm:ss) as the time passed since it, in the device's language
 * ("5 dakika önce"); null or an unreadable time gives null.
 */
fun String?.toRelativeTime(): String? {
    if (isNullOrBlank()) return null
    val time = runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(this) }.getOrNull()
        ?: return null
    return DateUtils.getRelativeTimeSpanString(time.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
