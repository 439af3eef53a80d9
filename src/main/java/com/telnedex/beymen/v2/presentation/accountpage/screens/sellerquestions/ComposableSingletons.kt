/*
 * Holds the composable as a value so callers can hand it straight to a lazy list's item builder,
 * and its LazyItemScope receiver means it can only run as lazy item content.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telnedex.beymen.v2.presentation.ui.theme.LoadingIndicatorColor

// Lazy list item showing a centered loading indicator across the full width.
internal val progressIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner's color comes from the app theme's LoadingIndicatorColor constant rather
        // than the Material default.
        CircularProgressIndicator(color = LoadingIndicatorColor)
    }
}
