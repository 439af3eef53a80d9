/*
 * Builds absolute links from relative paths and fills width and height placeholders in URL
 * templates.
 */
package com.telnedex.beymen.extensions

fun String.toAbsoluteUrl(): String {
    val host = "https://www.shop.example"
    // The host has no trailing slash, so one is added and the path's leading slashes are trimmed.
    // As a result, "/p/1" and "p/1" both become host + "/p/1".
    val needsSlash = host.lastOrNull() !in listOf('/')

    return buildString {
        append(host)
        if (needsSlash) append('/')
        append(this@toAbsoluteUrl.trimStart('/'))
    }
}

/**
 * Both placeholders must be present; with only one, the string is returned untouched.
 */
fun String.replaceSizePlaceholders(width: String, height: String): String =
        if (this.contains("{width}") && this.contains("{height}")) {
            this.replace("{width}", width).replace("{height}", height)
        } else {
            this
        }
