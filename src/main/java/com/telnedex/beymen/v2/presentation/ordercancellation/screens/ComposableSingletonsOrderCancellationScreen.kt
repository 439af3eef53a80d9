/*
 * Holds one shared lazy-list item lambda that adds an 8 dp blank gap, so the order cancellation
 * list can reuse the same spacer between rows.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsOrderCancellationScreenKt {

    // Vertical gap between list items
    val lambda_orderCancellation_spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

}
