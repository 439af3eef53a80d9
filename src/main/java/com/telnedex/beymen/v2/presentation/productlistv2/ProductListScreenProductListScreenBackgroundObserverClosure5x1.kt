/*
 * Resets and reloads the product list when the screen starts again after at least an hour stopped.
 * onStop records the stop time, and the next onStart compares against it. During a reset, filters,
 * query and selections are cleared and products are refreshed once.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.update

class ProductListScreenProductListScreenBackgroundObserverClosure5x1(val viewModel: ProductListViewModel) :
    DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // A timestamp of 0 means no stop has been recorded, so a start without an earlier stop
        // does nothing.
        if (viewModel.timestamp != 0L) {
            // While isPending is true, onStart changes nothing; only onStop clears isPending.
            if (!viewModel.isPending) {
                // Back after an hour or more in the background: reset the list and load it again
                if (System.currentTimeMillis() - viewModel.timestamp >= 3600000) {
                    viewModel.isPending = true
                    viewModel.uiStateFlow.update {
                        it.copy(
                            editedFiltersItem = null,
                            filters = emptyList(),
                            attributes = emptyList(),
                            searchAttributes = emptyList()
                        )
                    }
                    viewModel.queryString = ""
                    viewModel.isFirstRequest = true
                    viewModel.clearSelections()
                    viewModel.refreshProducts()
                }
                viewModel.timestamp = 0L
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Saving the stop time and clearing isPending prepares the next onStart check.
        viewModel.timestamp = System.currentTimeMillis()
        viewModel.isPending = false
    }
}
