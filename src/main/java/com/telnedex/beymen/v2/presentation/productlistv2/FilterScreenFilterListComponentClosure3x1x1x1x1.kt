/*
 * Wraps a LazyListState in a suspending callback that jumps the list to its first item, with no
 * animation, when run in a coroutine.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class FilterScreenFilterListComponentClosure3x1x1x1x1(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
