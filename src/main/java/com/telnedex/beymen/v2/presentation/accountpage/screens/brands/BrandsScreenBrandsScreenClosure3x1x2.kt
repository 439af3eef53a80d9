package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the brand list back to the first item
internal class BrandsScreenBrandsScreenClosure3x1x2(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {

    override fun invoke() {
        // scrollToItem suspends, so it needs a coroutine; it jumps with no animation.
        scope.launch { listState.scrollToItem(0) }
    }
}
