/*
 * Replaces an inclusive range of characters with '*'.
 */
package com.telnedex.beymen.utils

object MaskManager {

    fun maskCharacters(startIndex: Int, endIndex: Int, data: String?) : String {

        // Both indices must be below the length. For example, "abcdef" with 1 and 3 gives
        // "a***ef"; anything else gives an empty string.
        return if (data != null && startIndex < data.length && endIndex < data.length) {
            val builder = StringBuilder(data)
            for (i in startIndex..endIndex)
                builder.setCharAt(i, '*')

            builder.toString()
        } else
            ""
    }

}
