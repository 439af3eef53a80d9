/*
 * Holds one composable lambda that draws a 4 dp vertical spacer as a lazy list item; being a val
 * in an object, every caller gets the same instance.
 */
package com.telnedex.beymen.v2.presentation.installmentOption

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    internal object NonInstallmentOptionProductsScreen {
        // Small vertical gap used as a list item
        internal val nonInstallmentOptionProductsLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
