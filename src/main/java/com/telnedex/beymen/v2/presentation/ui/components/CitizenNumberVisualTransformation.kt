package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.telnedex.beymen.utils.MaskManager

/**
 * Shows a citizen number with its 3rd to 7th digits masked, as the address form shows it; a number
 * too short to mask is shown as typed. Masking keeps the length, so offsets map one to one.
 */
class CitizenNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val masked = MaskManager.maskCharacters(2, 6, text.text).ifEmpty { text.text }
        return TransformedText(AnnotatedString(masked), OffsetMapping.Identity)
    }
}
