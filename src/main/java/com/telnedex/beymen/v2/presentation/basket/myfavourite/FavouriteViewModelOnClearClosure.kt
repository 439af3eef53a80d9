/*
 * Scrolls the given list state back to its first item, and does nothing when the state is null.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class FavouriteViewModelOnClearClosure(
    private val scrollState: LazyListState?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scrollState?.scrollToItem(0)
    }
}
