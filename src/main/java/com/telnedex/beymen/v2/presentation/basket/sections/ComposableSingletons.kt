package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.runtime.Composable

/**
 * Önceden eklenenler bölümünde kullanılan, hiçbir şey çizmeyen composable içerik.
 */
internal object PreviouslyAddedItemsSectionSingletons {
    /**
     * A single shared lambda instance keeps the same reference on every use, so callers receive an
     * identical parameter each time.
     */
    val emptyContent: @Composable () -> Unit = {}
}
