/*
 * Builds Material button color sets from theme colors: a primary scheme, a secondary scheme, and a
 * wrapper returning the primary one.
 */
package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.presentation.ui.theme.primaryContentColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryDisabledBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondaryBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondaryDisabledBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.sharedColor

@Composable
fun primaryButtonColors(): ButtonColors {
    // Disabled content stays sharedColor, matching the enabled background; only the background
    // switches when disabled.
    return ButtonDefaults.buttonColors(
        backgroundColor = sharedColor,
        contentColor = primaryContentColor,
        disabledBackgroundColor = primaryDisabledBackgroundColor,
        disabledContentColor = sharedColor
    )
}

@Composable
fun secondaryButtonColors(): ButtonColors {
    // Swaps roles: sharedColor is the content color here, not the background.
    return ButtonDefaults.buttonColors(
        backgroundColor = secondaryBackgroundColor,
        contentColor = sharedColor,
        disabledBackgroundColor = secondaryDisabledBackgroundColor,
        disabledContentColor = sharedColor
    )
}

@Composable
fun rememberPrimaryButtonColors(): ButtonColors {
    // Adds nothing beyond primaryButtonColors; both yield the same colors.
    return primaryButtonColors()
}
