/*
 * Keeps the composable lambda that draws the underlined cancel label inside a TextButton's row in
 * a nested object, so every caller reuses one lambda instance.
 */
package com.telnedex.beymen.v2.presentation.address.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextButtonColor

internal object ComposableSingletons {
    object DeleteAddressComponentKt {
        // Content of the cancel TextButton
        private val textButtonContent: @Composable RowScope.() -> Unit = {
            Medium500Text(
                stringResource(R.string.text_cancel),
                color = TextButtonColor,
                fontSize = 13.sp,
                textDecoration = TextDecoration.Underline,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp
            )
        }

        @JvmField
        val textButtonLambda = textButtonContent
    }
}
