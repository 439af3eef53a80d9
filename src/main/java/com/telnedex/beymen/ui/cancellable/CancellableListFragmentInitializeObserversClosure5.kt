package com.telnedex.beymen.ui.cancellable

import android.view.View

internal class CancellableListFragmentInitializeObserversClosure5(
    private val fragment: CancellableListFragment,
) :
    (Boolean) -> Unit {
    override fun invoke(model: Boolean) {
        // An empty selection shows the info layout; otherwise only the selected row is redrawn
        // with the new items and its validation errors.
        if (fragment.viewModel.cancelReturnItems.size == 0) {
            fragment.loadingLayout?.visibility = View.VISIBLE
        } else {
            fragment.loadingLayout?.visibility = View.GONE
            fragment.adapterOrderItems.run {
                showValidationErrors = true
                cancelReturnItems = fragment.viewModel.cancelReturnItems
                notifyItemChanged(fragment.selectedPosition)
            }
        }
    }
}
