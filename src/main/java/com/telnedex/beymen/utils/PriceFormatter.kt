package com.telnedex.beymen.utils

import java.math.BigDecimal

/** Prices as the app shows them, in the Turkish format of Utils.formatPrice ("1.250,50 TL"). */
class PriceFormatter {
    companion object {
        @JvmStatic
        fun formatPrice(price: Double?): String = Utils.formatPrice(price)

        @JvmStatic
        fun formatPrice(price: BigDecimal?): String = Utils.formatPrice(price?.toDouble())

        /** The number alone, without the currency, for the price fields of the filter. */
        @JvmStatic
        fun setPrice(price: BigDecimal?): String = formatPrice(price).removeSuffix(" TL")

        /** Reads a price shown as "1.250,50 TL" (or a plain number) back into a number. */
        @JvmStatic
        fun parsePrice(price: String?): Double {
            val digits = price?.replace("TL", "")?.trim()?.replace(".", "")?.replace(",", ".")
            return digits?.toDoubleOrNull() ?: 0.0
        }
    }
}
