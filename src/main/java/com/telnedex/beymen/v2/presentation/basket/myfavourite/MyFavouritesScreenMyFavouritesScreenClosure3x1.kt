/*
 * Lifecycle observer that, on every onStart of its owner, launches one coroutine in coroutineScope
 * which clears and reloads the view model's favourites, then scrolls the list to its first item.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyFavouritesScreenMyFavouritesScreenClosure3x1(
    val scrollState: LazyListState,
    val viewModel: FavouritesViewModel,
    val coroutineScope: CoroutineScope,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Reload the favourites and jump back to the top of the list
        coroutineScope.launch {
            viewModel.clearData()
            viewModel.loadFavourites()
            // scrollToItem is a suspend function, hence the launch.
            scrollState.scrollToItem(0)
        }
    }
}
