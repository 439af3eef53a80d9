/*
 * Holds one shared composable lazy-list item that draws an empty 8 dp by 8 dp spacer, created once
 * in the companion so every use gets the same instance.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ReturnRequestSummarySpacerItemLambda {

    companion object {
        val spacerItemLambdaHolder: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
