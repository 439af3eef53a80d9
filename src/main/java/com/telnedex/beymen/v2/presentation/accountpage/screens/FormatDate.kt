package com.telnedex.beymen.v2.presentation.accountpage.screens

/** The server's birthday (yyyy-MM-dd, a time part ignored) as ddMMyyyy; any other text gives "". */
fun String.formatDate(): String {
    val parts = take(10).split("-")
    return if (parts.size == 3) parts[2] + parts[1] + parts[0] else ""
}
