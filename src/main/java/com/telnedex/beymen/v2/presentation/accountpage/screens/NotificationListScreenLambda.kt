/*
 * Provides a lazy-list item lambda that draws only a 16 dp square of empty space, with no content.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val notificationListScreenLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.size(16.dp))
}
