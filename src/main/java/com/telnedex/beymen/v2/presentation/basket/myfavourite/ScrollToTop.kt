/*
 * Suspends while animating the list to its first item, index 0.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(scrollState: LazyListState) {
    scrollState.animateScrollToItem(0)
}
