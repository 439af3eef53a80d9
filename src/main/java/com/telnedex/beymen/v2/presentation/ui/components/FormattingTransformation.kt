package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.telnedex.beymen.v2.presentation.utils.formatCardNumber
import com.telnedex.beymen.v2.presentation.utils.formatPhoneNumber

/**
 * The mode picks the format: 1 is price in TL, 2 is phone, 0 is IBAN with a "TR " prefix, and any
 * other value is a card number.
 */
class FormattingTransformation(private val mode: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return when (mode) {
            1 -> {
                // Only digits are kept, so pasted separators or a typed " TL" never reach the
                // grouping step.
                val number = text.text.filter {
                    it.isDigit()
                }

                if (number.isEmpty()) {
                    TransformedText(
                        text = AnnotatedString(""),
                        offsetMapping = OffsetMapping.Identity
                    )
                }
                else {
                    // Grouping works from the right. For example, "1234567" reversed is "7654321",
                    // chunked into "765", "432", "1", joined as "765.432.1", then reversed back to
                    // "1.234.567".
                    val formattedNumber = number.reversed().chunked(3)
                        .joinToString(".").reversed()

                    val newText = "$formattedNumber TL"


                    val numberOffsetTranslator = formatAsPriceTLOffsetMapping(number,newText)

                    TransformedText(
                        text = AnnotatedString(newText),
                        offsetMapping = numberOffsetTranslator
                    )
                }
            }

            2 -> {
                text.formatPhoneNumber()
            }

            0 -> {
                if (text.text.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
                val formatted = buildString {
                    // Non-alphanumeric input is dropped and the rest is capped at 24 characters,
                    // so text beyond that is not shown.
                    append(text.text.filter { it.isLetterOrDigit() })
                }.take(24)
                val transformedText = buildString {
                    append("TR ")
                    formatted.forEachIndexed { index, char ->
                        append(char)
                        // A space follows every fourth character, but not after the last one. For
                        // example, "12345678" becomes "TR 1234 5678".
                        if ((index + 1) % 4 == 0 && index != formatted.lastIndex) {
                            append(" ")
                        }
                    }
                }
                TransformedText(AnnotatedString(transformedText), object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        // The offset counts the kept characters before it and one space per
                        // group of 4 completed before its last character, plus 3 for the "TR "
                        // prefix. For example, offset 8 maps to 8 + 1 + 3 = 12.
                        val kept = text.text.take(offset).count { it.isLetterOrDigit() }.coerceAtMost(24)
                        val spacesBefore =
                            ((kept - 1).coerceAtLeast(0) / 4).coerceAtMost(5) // At most 5 spaces can be added
                        return (kept + spacesBefore + 3) // 3 for the initial "TR "
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        // After the "TR " prefix, each transformed group is 5 characters wide,
                        // 4 characters plus a space, which is why this divides by 5. The result is
                        // clamped so the cursor never lands inside "TR ".
                        val spacesBefore = ((offset - 3).coerceAtLeast(0) / 5).coerceAtMost(5) // 5 spaces max
                        return rawOffsetOf(text.text, (offset - spacesBefore - 3).coerceIn(0, formatted.length))
                    }
                })
            }
            // Card Number
            else -> {
                text.formatCardNumber()
            }
        }
    }

    private fun rawOffsetOf(raw: String, kept: Int): Int {
        if (kept <= 0) return 0
        var count = 0
        raw.forEachIndexed { i, c ->
            if (c.isLetterOrDigit()) {
                count++
                if (count == kept) return i + 1
            }
        }
        return raw.length
    }

    private fun formatAsPriceTLOffsetMapping(
        originalText: String,
        transformedText: String
    ) = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (originalText.isEmpty()) return 0

            // The ends map directly. Offset 0 stays at 0, and the end of the digits maps to after
            // the " TL" suffix.
            when (offset) {
                0 -> return 0
                originalText.length -> return transformedText.length // " TL" eklenmiş metnin son haline eşit
            }

            // Aradaki nokta sayısını hesapla
            val originalIntegerPart = originalText
            val transformedIntegerPart = transformedText.substringBefore(" TL")

            var dotsBeforeOffset = 0
            // This is the number of digits to the right of the cursor. The loop walks the
            // formatted text from the right, counting those digits, then every dot left of them.
            val remainingDigits = originalIntegerPart.length - offset
            val formattedWithoutDecimal =
                transformedIntegerPart // örn: "1.234.567"

            // Sağdan sola doğru basamakları say
            var digitCount = 0
            var i = formattedWithoutDecimal.length - 1
            while (i >= 0) {
                if (formattedWithoutDecimal[i] != '.' && digitCount < remainingDigits) {
                    digitCount++
                } else if (formattedWithoutDecimal[i] == '.' && digitCount >= remainingDigits) {
                    dotsBeforeOffset++
                }
                i--
            }

            return offset + dotsBeforeOffset
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (originalText.isEmpty()) return 0
            if (offset == 0) return 0

            // Any offset inside the trailing " TL" maps to the end of the digits.
            if (offset >= transformedText.length - 3) return originalText.length

            // Digits before the cursor equal the characters before it minus the dots. For example,
            // offset 5 in "1.234.567 TL" covers "1.234", which has one dot, giving 4.
            val dotCountBeforeOffset = transformedText.take(offset).count { it == '.' }

            val rawOriginalOffset = offset - dotCountBeforeOffset

            val adjustedRawOffset = rawOriginalOffset.coerceAtLeast(0)

            return adjustedRawOffset
        }
    }

}
