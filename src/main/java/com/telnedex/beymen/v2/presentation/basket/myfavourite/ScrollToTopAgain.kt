/*
 * Animates the list to index 0, suspending until the scroll finishes.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTopAgain(scrollState: LazyListState) {
    scrollState.animateScrollToItem(0)
}
