/*
 * Holds a composable lambda, built once, that a lazy grid can add as an item to draw the Chanel
 * footer.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.presentation.productdetail.components.ChanelFooter

object ProductListScreenSingletons {

    // Grid item that shows the Chanel footer.
    val chanelFooterItem: @Composable LazyGridItemScope.() -> Unit = {
        ChanelFooter()
    }
}
