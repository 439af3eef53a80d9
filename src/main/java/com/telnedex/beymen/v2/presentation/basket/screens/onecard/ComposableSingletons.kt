/*
 * Holds one composable lambda that draws the points-amount placeholder in the regular 400 text
 * component, at 14 sp in the theme text color. As a val in an object, it is created once and every
 * caller shares that same instance.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

object ComposableSingletons {
    // Placeholder label of the points amount field.
    val composableLambda: @Composable () -> Unit = {
        Regular400Text(
            "Puan miktarı giriniz",
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp
            )
        )
    }
}
