/*
 * Supplies a one-element InputFilter array for text inputs, which rejects any insertion that
 * contains emoji-like characters.
 */
package com.telnedex.beymen.utils

import android.text.InputFilter

object EmojiFilters {

    // Rejects the whole input when it contains surrogate, other-symbol or non-spacing-mark characters
    fun filter(): Array<InputFilter> = arrayOf(
        InputFilter { source, start, end, _, _, _ ->
            if (start < end) {

                var index = start
                do {
                    val type = Character.getType(source[index])
                    if (type == Character.SURROGATE.toInt() ||
                        type == Character.OTHER_SYMBOL.toInt() ||
                        type == Character.NON_SPACING_MARK.toInt()
                    ) {
                        // An empty string replaces the whole inserted range, so pasting five
                        // characters where only the last one is a surrogate drops all five.
                        return@InputFilter ""
                    }
                } while (++index < end)

                // Returning null keeps the input unchanged, and it is also returned for empty
                // insertions such as deletions.
                null
            } else null
        }
    )
}
