package com.telnedex.beymen.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object StringUtils {

    /** Replaces the Turkish letters with their plain Latin forms, so searches match either. */
    @JvmStatic
    fun clearTurkishChars(text: String): String {
        val from = "ıİğĞüÜşŞöÖçÇ"
        val to = "iIgGuUsSoOcC"
        val builder = StringBuilder(text)
        for (i in builder.indices) {
            val index = from.indexOf(builder[i])
            if (index >= 0) builder.setCharAt(i, to[index])
        }
        return builder.toString()
    }

    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
