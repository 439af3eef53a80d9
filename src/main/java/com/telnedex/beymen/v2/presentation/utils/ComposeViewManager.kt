package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/** Puts composable content into a ComposeView of a view-based screen. */
object ComposeViewManager {
    fun setContent(view: ComposeView, content: @Composable (ComposableProvider) -> Unit) {
        view.setContent { content(ComposableProviderImpl()) }
    }
}
